/*
 * Holds the one text view bound to each word row's name.
 */
package com.aldarix.adapter;

import android.widget.TextView;

/**
 * 关键词
 */
class WordHolder 
{
	TextView nameView;//关键词
}
