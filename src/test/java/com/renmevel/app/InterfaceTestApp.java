package com.renmevel.app;

import com.renmevel.App;
import com.renmevel.AppModule;
import com.renmevel.app.receivers.BreadReceiver;
import com.renmevel.app.tiles.InterfacePresenter2;

import dagger.ObjectGraph;

/**
 * The app for this area's tests. App.inject adds a class's nested module with ObjectGraph.plus,
 * which first links the whole Dagger 1 graph, and that fails while nothing binds LoginService
 * (LoginFragment's); this graph holds the nested modules from the start and links only what is
 * injected. Once the account screens bind LoginService, the tests can run on App itself.
 */
public class InterfaceTestApp extends App {

    private ObjectGraph graph;

    @Override
    public void inject(Object object) {
        if (graph == null) {
            graph = ObjectGraph.create(new AppModule(this), new ConnectorActivity.Module(), new PostmanActivity.Module(),
                    new BreadReceiver.Module(), new InterfacePresenter2.Module(), new InterfaceRealtimeBridge.Module());
        }
        graph.inject(object);
    }
}
