/*
 * Checks member requests against TestServer. Each test sets the JSON answer, runs a request, then
 * compares what the server received (method, path, parameters) with what the callback got. The uid
 * 7 stored by TestServer arrives as user_id. Because sent is a sorted map, the expected strings
 * list the keys alphabetically, and unset fields such as password show with empty values.
 */
package com.lc.guosen.conn;

import static org.junit.Assert.assertEquals;

import org.junit.Rule;
import org.junit.Test;

public class MemberRequestsTest {
    @Rule
    public TestServer server = new TestServer();

    @Test
    public void signUpGives200OrElse400() {
        // One Call is reused for both runs, and each success overwrites its t and toast.
        TestServer.Call<Object> call = new TestServer.Call<>();
        server.answer = "{'code':200,'message':'signed'}";
        new SignUpGet(call).execute();
        // t's text is the code, here 200, and toast is the answer's message.
        assertEquals("200 signed", call.t + " " + call.toast);
        // Only user_id is sent, because the request has no other parameters set.
        assertEquals("{user_id=7}", server.sent.toString());
        server.answer = "{'code':300,'message':'already'}";
        new SignUpGet(call).execute();
        // An answer with code 300 still reaches onSuccess, and t then reads 400.
        assertEquals("400 already", call.t + " " + call.toast);
    }

    @Test
    public void timeRushSendsTheGoodsAndReturnsTheCode() {
        TestServer.Call<TimeRushGet.Info> call = new TestServer.Call<>();
        server.answer = "{'code':409,'message':'sold out'}";
        new TimeRushGet("g9", call).execute();
        // The path is as the server sees it, with a leading slash; goods_id comes from the
        // constructor's first argument.
        assertEquals("/shop_goods/flash_sale {goods_id=g9}", server.path + " " + server.sent);
        // Code 409 is not a failure here: it comes back through onSuccess in t.code.
        assertEquals("409 sold out", call.t.code + " " + call.toast);
    }

    @Test
    public void postsSendTheirFieldsInTheBody() {
        server.answer = "{'code':201,'message':'saved'}";
        TestServer.Call<UpdateLoginPswPost.Info> login = new TestServer.Call<>();
        UpdateLoginPswPost loginPost = new UpdateLoginPswPost(login);
        // The ampersand checks the encoding: the value travels as n%261 and decodes back to n&1;
        // unencoded, the server's split on & would break it into two parameters.
        loginPost.new_pass = "n&1";
        loginPost.execute();
        // A POST's parameters are read from the body, not the query.
        assertEquals("POST /member/update_pass {new_pass=n&1, password=, user_id=7}",
                server.method + " " + server.path + " " + server.sent);
        // 201 also counts as success, with the code in t.code.
        assertEquals("201 saved", login.t.code + " " + login.toast);

        TestServer.Call<UpdatePayPswAsyPost.Info> pay = new TestServer.Call<>();
        UpdatePayPswAsyPost payPost = new UpdatePayPswAsyPost(pay);
        payPost.pay_pass = "1";
        payPost.execute();
        assertEquals("POST /member/update_payment_code {new_pass=, pay_pass=1, user_id=7}",
                server.method + " " + server.path + " " + server.sent);
        assertEquals("201 saved", pay.t.code + " " + pay.toast);

        TestServer.Call<UpdatePhoneAsyPost.Info> phone = new TestServer.Call<>();
        UpdatePhoneAsyPost phonePost = new UpdatePhoneAsyPost(phone);
        phonePost.new_phone = "139";
        phonePost.execute();
        assertEquals("POST /member/update_phone {code=, new_code=, new_phone=139, phone=, user_id=7}",
                server.method + " " + server.path + " " + server.sent);
        assertEquals("201 saved", phone.t.code + " " + phone.toast);
    }
}
