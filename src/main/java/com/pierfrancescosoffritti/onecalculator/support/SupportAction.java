package com.pierfrancescosoffritti.onecalculator.support;

/**
 * An item of the support list: what it shows and which action it starts.
 */
public final class SupportAction {
    public int type;
    public int backgroundColor;
    public int icon;
    public String title;
    public String description;
    public String action;
}
