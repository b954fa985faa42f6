/*
 * Drives a service's recipe flow under Robolectric against a loopback REST server that lists one
 * service needing a recipe and serves that recipe's current step. start() picks that service in
 * the profiles list and hands back the intent of the screen the step opens. The list_devices test
 * runs two UDP responders on the loopback and checks that the four action results show on the
 * cards screen in action order. It then checks that they are posted to the step's entry point and
 * that submitting leads home. The oauth test checks that the provider page opens and that a
 * refusal finishes without posting.
 */
package com.renmevel.app.profiles;

import static com.renmevel.app.Loopback.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import com.renmevel.R;
import com.renmevel.app.HomeActivity;
import com.renmevel.app.Loopback;
import com.renmevel.app.ProfilesActivity;
import com.renmevel.app.WebViewActivity;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.util.function.UnaryOperator;

import loopback.RestServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * A service added by its recipe: the steps the server gives, run on the local network.
 */
@RunWith(RobolectricTestRunner.class)
public class RecipesTest {

    /**
     * Built before each test and stopped after it; the tests read its recorded requests to see
     * what the app posted.
     */
    private RestServer server;

    @Before
    public void serve() throws Exception {
        server = Loopback.restServer().open("/devices");
        // The only service listed, so start() waits for exactly one row; its id s1 keys every
        // /v3/recipes/s1 path below.
        server.put("/v3/services-and-bundles", JsonParser.parseString("{\"services\":[{\"id\":\"s1\",\"name\":\"Bridge\",\"requiredCapability\":\"discovery-recipe\"}]}"));
    }

    @After
    public void stop() {
        server.stop();
    }

    /**
     * The recipe's first step, from the service picked in the list: the screen it opens.
     */
    private Intent start(String step) {
        // Served before the activity is built, so the step is in place when picking the service
        // fetches it.
        server.put("/v3/recipes/s1", JsonParser.parseString(step));
        ActivityController<ProfilesActivity> controller = Robolectric.buildActivity(ProfilesActivity.class).setup();
        ProfilesActivity profiles = controller.get();
        ListView list = profiles.findViewById(R.id.list_profiles);
        // getChildAt(0) needs the row laid out, not just an adapter set, so the click waits for
        // both.
        await(() -> list.getAdapter() != null && list.getChildCount() == 1);
        list.performItemClick(list.getChildAt(0), 0, 0);
        // peekNextStartedActivity leaves the intent in place, so the later getNextStartedActivity
        // still returns it once the wait ends.
        await(() -> shadowOf(profiles).peekNextStartedActivity() != null);
        controller.pause();
        return shadowOf(profiles).getNextStartedActivity();
    }

    /**
     * A device on the loopback that answers each packet it gets, on the port given (0: any).
     */
    private static DatagramSocket device(int port, UnaryOperator<String> answer) throws Exception {
        // Port 0 lets the system choose a free port, which the lamp test reads back with
        // getLocalPort(); binding to the loopback address keeps the device off other interfaces.
        DatagramSocket socket = new DatagramSocket(port, InetAddress.getLoopbackAddress());
        Thread thread = new Thread(() -> {
            byte[] buffer = new byte[2048];
            try {
                while (true) {
                    DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
                    socket.receive(packet);
                    // Only the received length of the reused buffer is decoded, so bytes left over
                    // from a longer earlier packet never leak into the text; an empty answer still
                    // sends a zero-length reply.
                    byte[] reply = answer.apply(new String(packet.getData(), 0, packet.getLength(), StandardCharsets.UTF_8)).getBytes(StandardCharsets.UTF_8);
                    // Replies to the address and port the packet came from, which is where the
                    // app's request expects its answer.
                    socket.send(new DatagramPacket(reply, reply.length, packet.getSocketAddress()));
                }
            } catch (Exception closed) {
                // the test is over
            }
        });
        // The receive loop only ends when the socket is closed, so a daemon thread keeps a
        // forgotten device from holding the JVM open.
        thread.setDaemon(true);
        thread.start();
        return socket;
    }

    @Test
    public void theDevicesFoundOnTheLocalNetworkArePostedAndTheRecipeEndsOnTheTiles() throws Exception {
        // Port 1900 is the standard SSDP port; only a search naming urn:bridge gets a response
        // with a LOCATION, so the upnp action's result is that URL.
        DatagramSocket bridge = device(1900, search -> search.contains("ST: urn:bridge")
                ? "HTTP/1.1 200 OK\r\nST: urn:bridge\r\nLOCATION: http://127.0.0.1:49152/bridge.xml\r\n\r\n" : "");
        DatagramSocket lamp = device(0, data -> "echo:" + data);
        // Four actions in this order: UPnP search, UDP to the lamp's chosen port, network info for
        // lo, and an HTTP GET on the loopback server; results 0 to 3 are checked in the same
        // order.
        Intent cardsIntent = start("{\"action\":\"list_devices\",\"entryPoint\":\"" + server.url() + "v3/recipes/s1/steps/1\",\"response\":{\"payload\":{"
                + "\"title\":\"Looking for your bridge\",\"actions\":["
                + "{\"id\":\"upnp\",\"type\":\"upnp-discovery\",\"params\":{\"st\":\"urn:bridge\",\"mx\":\"1\"}},"
                + "{\"id\":\"udp\",\"type\":\"udp\",\"params\":{\"host\":\"127.0.0.1\",\"port\":" + lamp.getLocalPort() + ",\"data\":\"hello\",\"expectResponse\":true}},"
                + "{\"id\":\"net\",\"type\":\"network-info\",\"params\":{\"interface\":\"lo\",\"ip\":true,\"prefixLength\":true}},"
                + "{\"id\":\"http\",\"type\":\"http\",\"params\":{\"method\":\"GET\",\"url\":\"" + server.url() + "devices/hello\"}}]}}}");
        // Put after start() but before the cards screen is built, so it is there when the http
        // action runs.
        server.put("/devices/hello", JsonParser.parseString("{\"ok\":true}"));
        assertEquals(RecipeCardsActivity.class.getName(), cardsIntent.getComponent().getClassName());

        RecipeCardsActivity cards = Robolectric.buildActivity(RecipeCardsActivity.class, cardsIntent).setup().get();
        assertEquals("Looking for your bridge", ((TextView) cards.findViewById(R.id.title)).getText().toString());
        // The submit button turning enabled is taken as the sign that every action has finished,
        // so the responders are closed only after that.
        await(() -> cards.findViewById(R.id.button_submit).isEnabled());
        bridge.close();
        lamp.close();
        ListView found = cards.findViewById(R.id.devices);
        assertEquals("http://127.0.0.1:49152/bridge.xml", found.getAdapter().getItem(0));
        assertEquals("echo:hello", found.getAdapter().getItem(1));
        assertTrue(((String) found.getAdapter().getItem(2)).contains("\"ip\":\"127.0.0.1\",\"prefixLength\":\"8\""));
        assertEquals("{\"ok\":true}", found.getAdapter().getItem(3));

        cards.findViewById(R.id.button_submit).performClick();
        await(() -> shadowOf(cards).peekNextStartedActivity() != null);
        Intent home = shadowOf(cards).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        // The first POST is the step's results, sent to the path of the entryPoint given in the
        // recipe.
        RestServer.Request post = server.requests().stream().filter(request -> request.method.equals("POST")).findFirst().get();
        assertEquals("/v3/recipes/s1/steps/1", post.path);
        JsonArray posted = JsonParser.parseString(post.body).getAsJsonObject().getAsJsonArray("actionsResults");
        // Entry 1 is the udp action, which shows results keep action order and carry each action's
        // id next to its result.
        assertEquals(JsonParser.parseString("{\"id\":\"udp\",\"result\":\"echo:hello\"}"), posted.get(1));
        assertEquals(4, posted.size());
    }

    @Test
    public void anOAuthStepOpensTheProvidersPageAndARefusalEndsTheRecipe() {
        // An oauth step whose payload carries the provider URL and headers; only the URL passed on
        // to the web view is checked.
        Intent page = start("{\"action\":\"oauth\",\"entryPoint\":\"" + server.url() + "v3/recipes/s1/steps/2\",\"response\":{\"payload\":{"
                + "\"urlRequest\":{\"url\":\"http://127.0.0.1:9/provider\",\"headers\":{\"X-Client\":\"app\"}}}}}");
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("http://127.0.0.1:9/provider", page.getStringExtra(WebViewActivity.EXTRA_URL));

        // The deep link back from the provider carrying an error instead of an authorization
        // result.
        Intent refused = new Intent(Intent.ACTION_VIEW, Uri.parse("muzcommand://oauth?error=access_denied"));
        RecipeOAuthActivity back = Robolectric.buildActivity(RecipeOAuthActivity.class, refused).setup().get();
        assertEquals(back.getString(R.string.devices_authorization_refused), ((TextView) back.findViewById(R.id.error)).getText().toString());
        back.findViewById(R.id.button_submit).performClick();
        assertTrue(back.isFinishing());
        // A refused authorization ends the recipe without posting anything to the step's entry
        // point.
        assertTrue(server.requests().stream().noneMatch(request -> request.method.equals("POST")));
    }
}
