/*
 * Collects per-request timing and status entries on top of RequestStatus and turns them into
 * readable lines. The constructor reads the debug_info request parameter to decide whether
 * tracking is on. addMonitor appends only while tracking is on, but the inherited record methods
 * always append. getDebugs formats the shared debugs list with gaps between entries and a closing
 * summary line, and getErrors picks out entries with codes from 300 up.
 */
package com.elsavan.ibk.core.monitor;

import com.elsavan.ibk.core.util.Web;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 过程追踪类，用于检测耗时处理速度
 * 记录处理耗时及上下文请求状态
 *
 */
public class ProcessTrack extends RequestStatus {

    /**
     * 是否开启跟踪
     */
    private boolean isEnableTrack;

    /**
     * @return 是否开启过程跟踪
     */
    public boolean isEnableTrack() {
        return isEnableTrack;
    }

    /**
     * 初始化，由请求参数 debug_info 决定是否开启跟踪
     */
    public ProcessTrack() {
        code = 200;
        isEnableTrack = false;
        if (!isEnableTrack) {
            // Boolean.parseBoolean is true only for "true" in any letter case; a missing parameter
            // gives false.
            String isdebug = Web.getRqeustParameter("debug_info");
            isEnableTrack = Boolean.parseBoolean(isdebug);
        }
        if (isEnableTrack) {
            addMonitor("begin Request");
        }
    }

    /**
     * 添加跟踪，记录名称与时间
     */
    public final void addMonitor(String name) {
        if (isEnableTrack) {
            debugs.add(new TimeMonitor(name));
        }
    }

    /**
     * 获取处理过程中的错误信息
     */
    public List<String> getErrors() {
        List<String> errors = new ArrayList<>(getDebugs().size());
        for (TimeMonitor m : debugs) {
            // addMonitor entries carry code 0 and never count, nor do the 2xx successes. Any
            // recorded code from 300 up does.
            if (m.getCode() >= 300) {
                errors.add(m.getName());
            }
        }
        return errors;
    }

    /**
     * 获取请求的全部跟踪记录
     */
    public List<TimeMonitor> getMonitorList() {
        // Returns the live list itself, so changes made by the caller alter later output.
        return debugs;
    }

    public int getStatusCode() {
        return code;
    }

    public boolean hasError() {
        // status comes from the last record call only, so an earlier error is forgotten after a
        // later success().
        return !status;
    }

    /**
     * 获取最后的状态及处理过程详情
     */
    public List<String> getDebugs() {
        if (!isEnableTrack) {
            return new ArrayList<>();
        }
        List<String> errors = new ArrayList<>();
        long mtime = 0;
        long begin = 0;
        for (TimeMonitor m : debugs) {
            if (mtime == 0) {
                mtime = m.getTime();
                begin = m.getTime();
            }
            // Each gap is rounded to whole milliseconds: entries at 1,000,000 and 3,600,000 ns
            // give round(2.6) = 3, printed as 3.0ms; the first entry's gap is 0.
            errors.add("[" + m.getCode() + "](" + m.getTime() + "<"
                    + Math.round((m.getTime() - mtime) / 1000000F) * 10000 / 10000F
                    + "ms>):   " + m.getName());
            mtime = m.getTime();
        }
        // The closing line uses the last recorded code and the span from first to last entry, not
        // the current time.
        errors.add("[" + code + "](" + mtime + "<"
                + Math.round((mtime - begin) / 1000000F) * 10000 / 10000F
                + "ms>):   request end");
        return errors;
    }
}
