package com.braverix.eseries4.game;

import androidx.appcompat.app.AppCompatActivity;

/**
 * An empty screen in the game package; ScreensTest expects the category screen's c_rest_4 button
 * to open it.
 */
public class CategoryActivity extends AppCompatActivity {
}
