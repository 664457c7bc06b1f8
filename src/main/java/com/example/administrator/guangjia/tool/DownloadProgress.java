/*
 * Holds download counters as public fields: current and total, plus temp, last and an int result.
 * They can be read directly or through the matching getters and setters, and nothing is computed
 * here.
 */
package com.example.administrator.guangjia.tool;

public class DownloadProgress {
    public long current = 0;
    public long total = 0;
    public long temp = 0;
    public long last = 0;
    public int result = 0;

    /**
     * Sets every field to zero again, the same values the field initializers already give.
     */
    public DownloadProgress() {
        current = 0;
        result = 0;
        total = 0;
        last = 0;
        temp = 0;
    }

    public long getCurrent() {
        return current;
    }

    public void setCurrent(long current) {
        this.current = current;
    }

    public long getTotal() {
        return total;
    }

    public void setTotal(long total) {
        this.total = total;
    }

    public long getTemp() {
        return temp;
    }

    public void setTemp(long temp) {
        this.temp = temp;
    }

    public long getLast() {
        return last;
    }

    public void setLast(long last) {
        this.last = last;
    }

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }
}
