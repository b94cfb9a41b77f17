/*
 * A plain holder that fastjson writes to, and fills from, JSON through its getters and setters.
 */
package com.calvevan.major.business.ab.floatwindow;

import com.alibaba.fastjson.JSON;

import android.text.TextUtils;

/** The float-window A/B answer: the user's group and how many times to show. */
public class FloatWindowABBean {
    private String group;
    private int times;

    public String getGroup() { return group; }
    public void setGroup(String group) { this.group = group; }
    public int getTimes() { return times; }
    public void setTimes(int times) { this.times = times; }

    public String toJsonString() {
        return JSON.toJSONString(this);
    }

    /**
     * Returns null instead of throwing for empty or null text, and for any text fastjson cannot
     * parse into this class, so callers must check for null.
     */
    public static FloatWindowABBean parse(String json) {
        if (TextUtils.isEmpty(json)) return null;
        try {
            return JSON.parseObject(json, FloatWindowABBean.class);
        } catch (Exception e) {
            return null;
        }
    }
}
