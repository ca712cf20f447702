package com.example.administrator.jubai.activity;

import android.support.v7.app.AppCompatActivity;

/**
 * Common AppCompat base for the app's screens (AddressActivity) and for the banner helper
 * Automatic_display_pictures_Activity. That helper is created with new from HomeFragment and never
 * started.
 */
public class BaseActivity extends AppCompatActivity {
}
