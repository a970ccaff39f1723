package com.evrinor.learnarabic.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import unnamed.GamePrefs;

/** The launcher: opens the level after the saved one (level 1 on a new install) and closes. */
public class MainActivity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = new Intent(this, GameActivity.class);
        intent.putExtra("levelIndex", GamePrefs.getInt(this, "currentLevel") + 1);
        startActivity(intent);
        finish();
    }
}
