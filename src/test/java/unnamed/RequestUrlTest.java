/*
 * Checks how RequestUrl joins the base, section and path template. Each {name} placeholder is
 * filled from the path map, and the query map is appended in insertion order with spaces
 * percent-encoded, so "35 20" becomes 35%2020. getPath leaves out the base URL, and null maps give
 * a plain path with no '?'.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Test;

public class RequestUrlTest {

    @Test
    public void fillsPathPlaceholdersAndAppendsTheQuery() {
        Map<String, String> path = new LinkedHashMap<>();
        path.put("cellPhoneNumber", "9121234567");
        path.put("kidCellPhoneNumber", "9121111111");
        Map<String, String> query = new LinkedHashMap<>();
        query.put("imei", "35 20");
        query.put("androidId", "a1");
        RequestUrl url = new RequestUrl("http://127.0.0.1:8080/v1", "role",
                "parent/{cellPhoneNumber}/kid/{kidCellPhoneNumber}", path, query);

        assertEquals("http://127.0.0.1:8080/v1/role/parent/9121234567/kid/9121111111?imei=35%2020&androidId=a1", url.getUrl());
        assertEquals("role/parent/9121234567/kid/9121111111?imei=35%2020&androidId=a1", url.getPath());
        assertEquals("http://127.0.0.1:8080/v1/role/parent", new RequestUrl("http://127.0.0.1:8080/v1", "role", "parent", null, null).getUrl());
    }
}
