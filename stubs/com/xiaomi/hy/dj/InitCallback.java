/* Stand-in for the Xiaomi game SDK's init callback (see HyDJ). */
package com.xiaomi.hy.dj;

public interface InitCallback {

    void onInitCompleted();

    void onInitFail(String msg);
}
