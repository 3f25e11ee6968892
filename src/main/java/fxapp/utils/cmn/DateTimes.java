/*
 * Formats epoch milliseconds as text using a SimpleDateFormat pattern.
 */
package fxapp.utils.cmn;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateTimes {

    public String getStrDate(long time, String pattern) {
        return new SimpleDateFormat(pattern).format(new Date(time));
    }
}
