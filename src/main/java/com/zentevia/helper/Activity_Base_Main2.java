package com.zentevia.helper;

import androidx.appcompat.app.AppCompatActivity;

/** The activity base of the upgrade screen. */
public class Activity_Base_Main2 extends AppCompatActivity {}
