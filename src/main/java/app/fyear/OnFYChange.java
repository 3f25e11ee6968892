/*
 * Listener that FY_Change calls with the newly opened fiscal year, after a connection succeeds.
 */
package app.fyear;

public interface OnFYChange {
    void newFY(String fiscalYear);
}
