/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting, v3.1.x API), which the registry does not serve.
 * Own code written from the app's callers; only the members the app uses.
 */
package com.github.mikephil.charting.components;

/**
 * The chart's description. No text can be set on this stand-in, so the chart draws none; the app only
 * switches it off.
 */
public class Description extends ComponentBase {
}
