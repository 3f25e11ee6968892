package app.start.ui;

public class Register_Company {
    
}
