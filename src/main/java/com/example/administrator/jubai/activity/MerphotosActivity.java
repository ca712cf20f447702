/*
 * Shows the activity_merphotos layout only; it binds no views and sets no listeners.
 */
package com.example.administrator.jubai.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.example.administrator.jubai.R;

public class MerphotosActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_merphotos);
    }
}
