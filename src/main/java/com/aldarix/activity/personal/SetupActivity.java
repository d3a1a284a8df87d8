package com.aldarix.activity.personal;

import com.aldarix.activity.BaseActivity;

/**
 * The account settings screen, which SetPasswordActivity returns to ("return" = "2"). Placeholder
 * until the personal centre (issue 10) brings the settings screen itself.
 */
public class SetupActivity extends BaseActivity {
}
