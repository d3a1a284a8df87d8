package com.aldarix.activity;

public final class R {
}
