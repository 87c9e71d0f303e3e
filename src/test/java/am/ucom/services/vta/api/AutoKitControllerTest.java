/*
 * Tests the controller's balance-log and vmenu endpoints over HTTP on a random port, plus one
 * direct method call. Path dates are dd-MM-yyyy. Expected values depend on the stub database rows.
 */
package am.ucom.services.vta.api;

import am.ucom.services.vta.model.BalanceLog;
import am.ucom.services.vta.model.VMenuSession;

import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

// Runs against the MariaDB loaded from stubs/oar.sql.
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT)
class AutoKitControllerTest {

    @Autowired
    TestRestTemplate rest;

    @Autowired
    AutoKitController controller;

    @Test
    void balanceLogOfTheCurrentAppInRangeSortedByFd() {
        // The range spans the whole year, and List equality fails on any reordering of the three
        // amounts.
        BalanceLog[] logs = rest.getForObject("/vta/balance_log/37494000001/01-01-2026/31-12-2026", BalanceLog[].class);
        assertEquals(List.of("2000.00", "-500.00", "-300.00"),
                Arrays.stream(logs).map(l -> l.getAmount().toString()).toList());

        // An unknown number gives status 200 with a null body, not an error or an empty array.
        ResponseEntity<String> unknown = rest.getForEntity("/vta/balance_log/99999/01-12-2026/31-12-2026", String.class);
        assertEquals(HttpStatus.OK, unknown.getStatusCode());
        assertNull(unknown.getBody());
    }

    @Test
    void vmenuSessionsFromEveryPartitionOfTheRangeSortedByFd() {
        // By the rule tested in AutoKitDaoImplTest, this range touches the periods bounded by
        // 21-12-2026, 01-01-2027 and 11-01-2027, so n 1 to 3 must merge in order.
        VMenuSession[] sessions = rest.getForObject("/vta/vmenu/37494000001/12-12-2026/08-01-2027", VMenuSession[].class);
        assertEquals(List.of(1L, 2L, 3L), Arrays.stream(sessions).map(VMenuSession::getN).toList());
    }

    @Test
    void aDateNotInDdMmYyyyFails() {
        // Called directly, the parse error surfaces as a RuntimeException carrying the parser's
        // message.
        RuntimeException e = assertThrows(RuntimeException.class,
                () -> controller.sessionsByMsisdnAndDate("37494000001", "xx", "01-01-2027"));
        assertEquals("Unparseable date: \"xx\"", e.getMessage());
        // Over HTTP the same bad date becomes a 500.
        assertEquals(HttpStatus.INTERNAL_SERVER_ERROR,
                rest.getForEntity("/vta/vmenu/37494000001/xx/01-01-2027", String.class).getStatusCode());
    }
}
