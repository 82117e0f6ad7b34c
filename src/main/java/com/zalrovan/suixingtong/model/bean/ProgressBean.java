package com.zalrovan.suixingtong.model.bean;

/**
 * Reply of the device to GET /progress.json: state 3 uploading, 4 saving, 5 rebooting, 2 done.
 */
public class ProgressBean {

    private int state;
    private int progress;

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }
}
