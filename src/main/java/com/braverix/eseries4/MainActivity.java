package com.braverix.eseries4;

import androidx.appcompat.app.AppCompatActivity;

/**
 * An empty AppCompatActivity with default behaviour; ConstantTest builds it as a plain activity to
 * finish or destroy.
 */
public class MainActivity extends AppCompatActivity {
}
