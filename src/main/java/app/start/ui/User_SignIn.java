/*
 * Declares an empty class with no fields or methods.
 */
package app.start.ui;

public class User_SignIn {
    
}
