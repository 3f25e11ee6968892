/*
 * Single no-argument action, such as a form's Save, given as a lambda.
 */
package fxapp.ui.action;

public interface OnKeyAction {
    void run();
}
