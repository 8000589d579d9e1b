/*
 * Holds one trace entry: a label, a status code and the System.nanoTime value taken when it was
 * built; the fields are set only in the constructor.
 */
package com.elsavan.ibk.core.monitor;

/**
 * 包装跟踪记录信息
 *
 */
public class TimeMonitor {

    /**
     * 断点名称
     */
    private String name;
    /**
     * 执行状态
     */
    private int code;
    /**
     * 执行的时间(ns)
     */
    private long time;

    /**
     * 默认状态为0
     */
    public TimeMonitor(String name) {
        this(0, name);
    }

    /**
     * @param code
     *            状态[自定义]
     * @param name
     *            记录定义的断点信息
     */
    public TimeMonitor(int code, String name) {
        this.name = name;
        this.code = code;
        // nanoTime has no fixed origin, so only differences between entries mean anything.
        this.time = System.nanoTime();
    }

    public String getName() {
        return name;
    }

    public long getTime() {
        return time;
    }

    public int getCode() {
        return code;
    }
}
