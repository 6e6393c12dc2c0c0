package push;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.corundumstudio.socketio.AckCallback;
import com.corundumstudio.socketio.AckRequest;
import com.corundumstudio.socketio.AuthorizationListener;
import com.corundumstudio.socketio.Configuration;
import com.corundumstudio.socketio.HandshakeData;
import com.corundumstudio.socketio.SocketIOClient;
import com.corundumstudio.socketio.SocketIOServer;
import com.corundumstudio.socketio.listener.ConnectListener;
import com.corundumstudio.socketio.listener.DataListener;
import com.corundumstudio.socketio.listener.DisconnectListener;

import java.io.IOException;
import java.net.ServerSocket;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the app's IM push server: a socket.io server on localhost that takes the token the
 * app connects with (?token=...), pushes "message" and "inputingEvent" events to the app of a
 * token, keeps the messages for a token that is not connected until that app (or the user's next
 * log-in) asks for them with "offlineMsgRequestEvent", passes the typing notices an app sends on to
 * the other user's apps, and records the receipts the apps ack and the typing notices they send.
 *
 * It runs once per test process outside Robolectric's sandbox (the tests' runner leaves the
 * packages push., com.corundumstudio., io.netty. to the plain class loader), so its classes use
 * only their own and the JDK's types towards the app's side.
 */
public class PushServer {

    private static PushServer shared;

    private final SocketIOServer server;
    private final int port;
    private final Map<String, SocketIOClient> clients = new ConcurrentHashMap<>();
    private final Map<String, List<String>> offline = new ConcurrentHashMap<>();
    /** The user each token was given to, as the backend tells at log-in. */
    private final Map<String, Long> users = new ConcurrentHashMap<>();
    /** The receipts the app acked, as it sent them (JSON strings). */
    public final List<String> acks = new CopyOnWriteArrayList<>();
    /** The offline-message requests the app sent, as it sent them. */
    public final List<String> offlineRequests = new CopyOnWriteArrayList<>();
    /** The typing notices the app sent ("inputingEvent"), as it sent them. */
    public final List<String> typings = new CopyOnWriteArrayList<>();
    /** The tokens of every connection the app opened, in order. */
    public final List<String> connections = new CopyOnWriteArrayList<>();

    /** The one push server of this process, started at first use. */
    public static synchronized PushServer shared() {
        if (shared == null) {
            shared = new PushServer();
        }
        return shared;
    }

    private PushServer() {
        try (ServerSocket free = new ServerSocket(0)) {
            port = free.getLocalPort();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        Configuration config = new Configuration();
        config.setHostname("127.0.0.1");
        config.setPort(port);
        config.setAuthorizationListener(new AuthorizationListener() {
            @Override
            public boolean isAuthorized(HandshakeData data) {
                String token = data.getSingleUrlParam("token");
                return token != null && !token.isEmpty();
            }
        });
        server = new SocketIOServer(config);
        server.addConnectListener(new ConnectListener() {
            @Override
            public void onConnect(SocketIOClient client) {
                String token = client.getHandshakeData().getSingleUrlParam("token");
                connections.add(token);
                clients.put(token, client);
            }
        });
        server.addDisconnectListener(new DisconnectListener() {
            @Override
            public void onDisconnect(SocketIOClient client) {
                String token = client.getHandshakeData().getSingleUrlParam("token");
                clients.remove(token, client);
            }
        });
        server.addEventListener("offlineMsgRequestEvent", String.class, new DataListener<String>() {
            @Override
            public void onData(SocketIOClient client, String request, AckRequest ackRequest) {
                offlineRequests.add(request);
                String token = client.getHandshakeData().getSingleUrlParam("token");
                List<String> kept = offline.remove(token);
                if (kept != null) {
                    for (String message : kept) {
                        send(client, "message", message);
                    }
                }
            }
        });
        server.addEventListener("inputingEvent", String.class, new DataListener<String>() {
            @Override
            public void onData(SocketIOClient client, String typing, AckRequest ackRequest) {
                typings.add(typing);
                // On to the other user's apps, as the IM server does, under a message id for the receipt.
                JSONObject notice = JSON.parseObject(typing);
                notice.put("msgId", UUID.randomUUID().toString());
                for (Map.Entry<String, Long> each : users.entrySet()) {
                    if (each.getValue() == notice.getLongValue("toUserId")) {
                        typing(each.getKey(), notice.toJSONString());
                    }
                }
            }
        });
        server.start();
    }

    /** The address the backend's log-in answer gives the app. */
    public String address() {
        return "http://127.0.0.1:" + port;
    }

    /**
     * The backend gave a user a new token at log-in: the messages kept for the previous one, which
     * its app never asked for, wait for the new one.
     */
    public void loggedIn(long userId, String token, String previous) {
        users.put(token, userId);
        List<String> kept = previous == null ? null : offline.remove(previous);
        for (int i = 0; kept != null && i < kept.size(); i++) {
            message(token, kept.get(i));
        }
    }

    /** Whether the app of that token is connected now. */
    public boolean connected(String token) {
        return clients.containsKey(String.valueOf(token));
    }

    /** Pushes a chat message (ChatV2's JSON) to the app of that token, or keeps it until it asks. */
    public void message(String token, String json) {
        SocketIOClient client = clients.get(String.valueOf(token));
        if (client == null) {
            List<String> kept = offline.get(token);
            if (kept == null) {
                kept = new CopyOnWriteArrayList<>();
                offline.put(token, kept);
            }
            kept.add(json);
            return;
        }
        send(client, "message", json);
    }

    /** Pushes a typing state (InputStatusBean's JSON) to the app of that token, if connected. */
    public void typing(String token, String json) {
        SocketIOClient client = clients.get(String.valueOf(token));
        if (client != null) {
            send(client, "inputingEvent", json);
        }
    }

    /** Drops the connection of that token from the server's side, as a lost network would. */
    public void drop(String token) {
        SocketIOClient client = clients.remove(String.valueOf(token));
        if (client != null) {
            client.disconnect();
        }
    }

    private void send(SocketIOClient client, String event, String json) {
        client.sendEvent(event, new AckCallback<String>(String.class) {
            @Override
            public void onSuccess(String receipt) {
                acks.add(receipt);
            }
        }, json);
    }
}
