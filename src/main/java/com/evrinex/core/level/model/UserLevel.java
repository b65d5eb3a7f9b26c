/*
 * Serializable holder of a user level: its title, goal title, color, a finished flag and a
 * percents value. All fields keep the Java defaults (null, false or 0) until set.
 */
package com.evrinex.core.level.model;

import java.io.Serializable;

/**
 * Legacy model of UserLevel; kept for the screens that still use it.
 */
public class UserLevel implements Serializable {

    private String title;
    private String goalTitle;
    private String color;
    private boolean finished;
    /**
     * Stored as given; the setter enforces no range.
     */
    private int percents;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getGoalTitle() {
        return goalTitle;
    }

    public void setGoalTitle(String goalTitle) {
        this.goalTitle = goalTitle;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public boolean getFinished() {
        return finished;
    }

    public void setFinished(boolean finished) {
        this.finished = finished;
    }

    public int getPercents() {
        return percents;
    }

    public void setPercents(int percents) {
        this.percents = percents;
    }
}
