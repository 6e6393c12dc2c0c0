/*
 * Checks that requesting the app configuration through SplashRepository fills AppConfig's static
 * fields and Constant's values, after resetting them so the checks only pass on what the answer
 * wrote.
 */
package com.yy.leopard.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.yy.leopard.AppTestCase;
import com.yy.leopard.app.Constant;
import com.yy.leopard.business.user.repository.SplashRepository;

import org.junit.Test;

public class AppConfigTest extends AppTestCase {

    @Test
    public void theConfigAnswerFillsAppConfigAndTheConstants() throws Exception {
        AppConfig.customerServicePhone = null;
        AppConfig.isManNeedPhoneMark = -1;
        Constant.longMap.clear();

        new SplashRepository().requestAppConfig();

        // The answer arrives later, so the test waits for the phone field first; the other fields
        // are only checked after it is set.
        waitFor(new Condition() {
            @Override
            public boolean holds() {
                return "400-000-0000".equals(AppConfig.customerServicePhone);
            }
        });
        assertEquals(0, AppConfig.isManNeedPhoneMark);
        assertTrue(Constant.longMap.containsKey(10000L));
        assertEquals(3, Constant.pageSize);
    }
}
