/*
 * Keeps a request and serves both interfaces it implements. b() wraps the stored request in a new
 * b and calls a(-1) on it. a() passes the shared static helper a Runnable and 100L, and that
 * Runnable calls c.a() only when c is set.
 */
package com.yanzhenjie.permission.d.a;

import com.yanzhenjie.permission.PermissionActivity;
import com.yanzhenjie.permission.g;

public class a implements PermissionActivity.a, g {

    private static final com.yanzhenjie.permission.f.a a_3 = new com.yanzhenjie.permission.f.a();

    private com.yanzhenjie.permission.e.b b;
    private g.a c;

    public a(com.yanzhenjie.permission.e.b request) {
        this.b = request;
    }

    @Override
    public void b() {
        new b(b).a(-1);
    }

    @Override
    public void a() {
        a_3.a(new Runnable() {
            @Override
            public void run() {
                if(null != c)c.a();
            }
        },100L);
    }


}
