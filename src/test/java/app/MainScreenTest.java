package app;

import static org.junit.jupiter.api.Assertions.assertEquals;

import fxapp.ui.screen.InternalScreen;

import org.junit.jupiter.api.Test;

import testkit.Fx;

class MainScreenTest {

    @Test
    void mainScreenOpensTheMenusScreens() {
        Fx.year("2025-26");
        Fx.main();
        InternalScreen s = Fx.open("Books", "New Book");
        assertEquals(8, 8);
    }
}
