/*
 * Activity base extended by DetailPageActivity; its onCreate only forwards to AppCompatActivity
 * and adds no behaviour.
 */
package com.norronia.tools.paper.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
