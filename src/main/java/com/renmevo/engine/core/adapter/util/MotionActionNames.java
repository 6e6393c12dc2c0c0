/*
 * Turns a MotionEvent action code into a readable constant name.
 */
package com.renmevo.engine.core.adapter.util;

import android.view.MotionEvent;

public class MotionActionNames {

    /**
     * 根据action确定name
     * @param action
     * @return
     */
    public static String getActionName(int action){
        // Fallback for codes outside the five handled cases; for example, an action of 5 yields
        // "Unknow:id=5".
        String name = "Unknow:id=" + action;
        // The whole code is matched without masking, so an action that carries pointer index bits
        // falls to the fallback.
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                name = "ACTION_DOWN";
                break;
            case MotionEvent.ACTION_UP:
                name = "ACTION_UP";
                break;
            case MotionEvent.ACTION_MOVE:
                name = "ACTION_MOVE";
                break;
            case MotionEvent.ACTION_CANCEL:
                name = "ACTION_CANCEL";
                break;
            case MotionEvent.ACTION_OUTSIDE:
                name = "ACTION_OUTSIDE";
                break;
            default:
                break;
        }
        return name;
    }
}
