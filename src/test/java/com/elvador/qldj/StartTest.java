package com.elvador.qldj;

import android.app.Activity;

import com.elvador.qldj.activity.SplashActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class StartTest extends AppTest {

    @Test
    public void startReachesTheBettingMainScreen() {
        SplashActivity splash = startSplash();
        Activity main = next(splash);
        assertEquals(com.elvador.qldj.newbet.activity.MainActivity.class, main.getClass());
    }
}
