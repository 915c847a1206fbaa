package com.braverix.eseries4.Videoplayer;

import androidx.appcompat.app.AppCompatActivity;

/**
 * An empty screen; ScreensTest expects the category screen's c_rest_2 button to open it.
 */
public class OptionActivity extends AppCompatActivity {
}
