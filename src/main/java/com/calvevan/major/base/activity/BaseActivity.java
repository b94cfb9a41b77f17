package com.calvevan.major.base.activity;

import androidx.appcompat.app.AppCompatActivity;

/** The app's screen base (beside BaseFragment): ActivityStackManager takes a BaseActivity's title as the previous screen's title. */
public class BaseActivity extends AppCompatActivity {
}
