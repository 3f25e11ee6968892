/*
 * Works out the current fiscal year label from the system clock, and checks whether the data
 * folder for the open year is present. getFiscalYear treats January to March as part of the year
 * that began the previous April. DatabaseExist reads the shared Application settings for the year
 * name, the data location and the host.
 */
package app.fyear;

import fxapp.conf.Application;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public class CheckFYear {

    SimpleDateFormat sdf = new SimpleDateFormat("MM-yyyy");

    /**
     * The label is the four-digit start year, a dash, then the start year's last two digits plus
     * one. For example, February 2024 gives month 2, which is below 4, so year becomes 2023: x
     * "2023", Y "23", YY 24, giving "2023-24". October 2023 takes the else branch with the same
     * arithmetic and also gives "2023-24".
     */
    public String getFiscalYear() {
        String fy = "";

        long curtime = System.currentTimeMillis();

        Calendar cal = Calendar.getInstance(); // Get the Calendar instance
        cal.setTimeInMillis(curtime); // Set the Calendar to now

        // The "MM-yyyy" pattern always yields one dash, so the split gives exactly two parts:
        // month first, then year.
        String curDat = sdf.format(cal.getTime());

        String mmyyyy[] = curDat.split("-");
        String mm = mmyyyy[0];
        String yyyy = mmyyyy[1];

        int month = Integer.valueOf(mm);
        int year = Integer.valueOf(yyyy);
        int prevyear = year - 1;

        // fiscal year starts in April
        if (month < 4) {
            year = prevyear;
            String x = "" + year;
            String Y = x.substring(2);
            int YY = Integer.parseInt(Y) + 1;
            fy = x + "-" + YY;
        } else {
            String x = "" + year;
            String Y = x.substring(2);
            int YY = Integer.parseInt(Y) + 1;
            fy = x + "-" + YY;
        }

        return fy;
    }

    /**
     * An empty year name returns false. For host "localhost" the result is whether
     * DATA_LOCATION/<year> is an existing directory. Any other host returns true without touching
     * the file system.
     */
    public boolean DatabaseExist() {
        String databaseName = Application.FISCAL_YEAR;

        if (databaseName.isEmpty()) {
            return false;
        }

        File f = new File(Application.DATA_LOCATION + "/" + databaseName);

        System.out.println("HOST: " + Application.HOST);
        System.out.println("DATABASE NAME: " + databaseName);

        if (Application.HOST.equals("localhost")) {

            if (f.isDirectory() && f.exists()) {
                return true;
            } else {
                return false;
            }
        }

        return true;
    }
}
