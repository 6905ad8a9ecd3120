package uk.co.ralvavio.nbrownapp.core.analytics;

import androidx.compose.foundation.text.d3_2;
import androidx.compose.runtime.i2_2;

public abstract class AnalyticsStateHolder {
    /**
     * Static field, so it is set up once at class load and shared by all callers.
     */
    public static final i2_2 state = d3_2.m1(NewInstanceProvider.INSTANCE);
}
