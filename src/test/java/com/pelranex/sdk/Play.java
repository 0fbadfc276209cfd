package com.pelranex.sdk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Arrays;

/**
 * The start: launches GameActivity in Robolectric as the launcher would, then makes the calls
 * named in -Dcalls ("method arg arg; method arg; ...") to SdkManager's public static methods, as
 * the game's JS does through the reflection bridge, lets the main looper run after each, and
 * prints each script that reached the game. Surefire's default patterns skip it:
 * mvn -B test -Dtest=Play -Dcalls="setParams Game 1 k m1 s1 b1 i1 v1 r1 n1 g1 t1; initSdk true; showAd 2"
 */
@RunWith(RobolectricTestRunner.class)
public class Play {
    @Test
    public void play() throws Exception {
        Game.start();
        for (String call : System.getProperty("calls", "").split(";")) {
            String[] words = call.trim().split("\\s+");
            if (!words[0].isEmpty()) {
                invoke(words[0], Arrays.copyOfRange(words, 1, words.length));
                Game.idle();
            }
        }
        for (String script : Game.sent()) {
            System.out.println("evalString: " + script);
        }
    }

    private static void invoke(String name, String[] args) throws Exception {
        for (Method method : SdkManager.class.getMethods()) {
            if (method.getName().equals(name) && Modifier.isStatic(method.getModifiers())
                    && method.getParameterCount() == args.length) {
                Class<?>[] types = method.getParameterTypes();
                Object[] values = new Object[args.length];
                for (int i = 0; i < args.length; i++) {
                    values[i] = types[i] == int.class ? Integer.valueOf(args[i])
                            : types[i] == boolean.class ? Boolean.valueOf(args[i]) : args[i];
                }
                method.invoke(null, values);
                return;
            }
        }
        throw new IllegalArgumentException("SdkManager has no public static " + name + " taking " + args.length + " arguments");
    }
}
