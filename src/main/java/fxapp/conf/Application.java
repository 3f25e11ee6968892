package fxapp.conf;

/**
 * The settings the program runs with, filled at start from the local config. No string is null.
 */
public class Application {

    public static String APP_NAME = "PUBAPP";
    public static long PEASX_USER_ID = 0;
    public static long VALID_TILL = 0;

    public static long COMPANY_ID = 0;
    public static String FISCAL_YEAR = "";
    public static String DATABASE_NAME = "";
    public static String DATA_LOCATION = "data/0";
    public static String HOST = "localhost";
    public static String USE_LOGIN = "NO";
    public static String LOCAL_BACKUP_DIRECTORY = "backup";
    public static boolean DATA_UPDATE_ENABLED = true;

    public static String USERNAME = "";
    public static String ACCESS = "";
    public static long EMP_ID = 0;
}
