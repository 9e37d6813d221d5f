package com.drabevo.vsuite.android.core.util;

import com.drabevo.vsuite.android.core.CoreApplication;
import com.drabevo.vsuite.android.core.R;
import com.fasterxml.jackson.databind.JsonNode;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * POSTs JSON to the backend and returns its answer. An answer whose responseCode is not "000" is
 * a refusal, thrown as an IOException with the backend's message. The token of a login answer is
 * kept and sent with every later request.
 */
public class HttpUtil {

    private static String token;

    public static JsonNode post(String path, Object body) throws IOException {
        String url = CoreApplication.getInstance().getString(R.string.back_end_url) + path;
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setRequestMethod("POST");
        connection.setRequestProperty("Content-Type", "application/json");
        if (token != null) {
            connection.setRequestProperty("token", token);
        }
        connection.setDoOutput(true);
        try (OutputStream out = connection.getOutputStream()) {
            out.write(JsonUtil.toJson(body).getBytes(StandardCharsets.UTF_8));
        }
        JsonNode answer = JsonUtil.MAPPER.readTree(connection.getInputStream());
        if (!"000".equals(answer.path("responseCode").asText())) {
            throw new IOException(answer.path("message").asText("Request refused"));
        }
        if (answer.has("token")) {
            token = answer.get("token").asText();
        }
        return answer;
    }
}
