/*
 * A JUnit rule that subscribes to the default EventBus from before to after each test and records
 * every NavRequest path in the order it was posted.
 */
package com.ixleto.preread.testing;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.rules.ExternalResource;

import java.util.ArrayList;
import java.util.List;

import app.util.NavRequest;

/** The paths of the NavRequests posted on EventBus while a test runs. */
public class NavEvents extends ExternalResource {

    public final List<String> paths = new ArrayList<>();

    @Subscribe
    public void onNav(NavRequest request) {
        // With the default POSTING thread mode, this runs on the posting thread; the list is never
        // cleared while the rule is in use.
        paths.add(request.path);
    }

    @Override
    protected void before() {
        EventBus.getDefault().register(this);
    }

    @Override
    protected void after() {
        EventBus.getDefault().unregister(this);
    }
}
