/*
 * Exercises the gift sheet, the gift box, the member paths through the Me tab, and gift sending
 * between two accounts, all against the backend in StandInApp. Tests open GiftDialog from a space,
 * from a chat, or directly. They find its pages through the dialog's child fragments and tap rows
 * of lists laid out at phone size. Results are confirmed through the backend request log, the
 * sheet's diamond label, chat lists and the GiftShowActivity grids. To act as the receiver, a test
 * calls nobodyLoggedIn before logging in as the other account. Several helpers are public static
 * and are reused, such as meRow in PayTest.
 */
package com.yy.leopard.gift;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.renmevo.engine.core.adapter.BaseQuickAdapter;
import com.yy.leopard.AppTestCase;
import com.yy.leopard.R;
import com.yy.leopard.business.gift.GiftSendedDialog;
import com.yy.leopard.business.space.OtherSpaceActivity;
import com.yy.leopard.StandInApp;
import com.yy.leopard.business.gift.GiftContentFragment;
import com.yy.leopard.business.gift.GiftDialog;
import com.yy.leopard.business.main.MainActivity;
import com.yy.leopard.business.main.TabMeFragment;
import com.yy.leopard.business.msg.chat.ui.ChatActivity;
import com.yy.leopard.business.pay.PayInterceptH5Activity;
import com.yy.leopard.business.space.GiftShowActivity;
import com.yy.leopard.chat.Screens;
import com.yy.leopard.databinding.AMainBinding;
import com.yy.leopard.databinding.DialogSendGiftBinding;
import com.yy.leopard.databinding.ActivityGiftShowBinding;

import org.junit.Test;

public class GiftTest extends AppTestCase {

    @Test
    public void theGiftSheetFromASpaceListsTheGiftsAndSendsTheChosenOneOffTheBalance() throws Exception {
        MainActivity main = logInToMain("10001");
        OtherSpaceActivity.openActivity(main, 20001, 1);
        final OtherSpaceActivity space = open(OtherSpaceActivity.class);
        // The bottom chat button may not exist right after opening, so it is polled for before the
        // tap.
        waitFor(new Condition() {
            @Override
            public boolean holds() {
                return space.findViewById(R.id.space_bottom_layout_chat) != null;
            }
        });
        // On this screen the button opens the gift sheet, which shownSheet then locates.
        space.findViewById(R.id.space_bottom_layout_chat).performClick();
        DialogSendGiftBinding sheet = shownSheet(space);
        int before = diamonds(sheet);
        RecyclerView page = giftPage(space, 0);
        // The first page of the sheet holds four gifts.
        assertEquals(4, page.getAdapter().getItemCount());

        tap(page, 1); // 巧克力, 10 diamonds
        // Choosing a gift the balance covers shows the input bar with its send button.
        assertEquals(View.VISIBLE, sheet.llInputLayout.getVisibility());
        sheet.tvInputSend.performClick();

        String[] sent = waitForRequest("/gift/sendGift");
        // Row 1 must be sent as giftId "2" to user 20001. The request text is the failure message,
        // so a mismatch shows what was sent.
        assertTrue(sent[1], sent[1].contains("\"giftId\":\"2\"") && sent[1].contains("\"toUserId\":\"20001\""));
        waitFor(new Condition() {
            @Override
            public boolean holds() {
                for (Fragment shown : space.getSupportFragmentManager().getFragments()) {
                    if (shown instanceof GiftSendedDialog) {
                        return true;
                    }
                }
                return false;
            }
        });
        // A fresh sheet reloads the balance, which must be ten lower. For example, 100 before
        // gives 90.
        DialogSendGiftBinding again = openGiftSheet(main, "20001");
        assertEquals(before - 10, diamonds(again));
    }

    @Test
    public void aGiftSentFromAChatShowsInBothChats() throws Exception {
        logInToMain("10001");
        ChatActivity his = Screens.chatWith("20001", "小雨");
        his.findViewById(R.id.add_gift).performClick();
        DialogSendGiftBinding sheet = shownSheet(his);
        tap(giftPage(his, 0), 1); // 巧克力
        sheet.etInputGiftContent.setText("一点心意");
        sheet.tvInputSend.performClick();
        View hisList = his.findViewById(R.id.rv_chat);
        // Both the generated gift line and the attached message must appear in his chat list.
        waitFor(() -> shows(hisList, "阿杰送给小雨一个巧克力") && shows(hisList, "一点心意"));

        nobodyLoggedIn(); // her phone
        logInToMain("20001");
        ChatActivity hers = Screens.chatWith("10001", "阿杰");
        View herList = hers.findViewById(R.id.rv_chat);
        // Her chat with him must show the same gift line and message.
        receiveKept(() -> shows(herList, "阿杰送给小雨一个巧克力") && shows(herList, "一点心意"));
    }

    @Test
    public void noBarToSendUntilAGiftIsChosenAndTooFewDiamondsOfferThePayPage() throws Exception {
        MainActivity main = logInToMain("10001");
        DialogSendGiftBinding sheet = openGiftSheet(main, "20001");
        // Before any gift is picked, none of the three bottom bars is visible: input, free gift,
        // or no diamonds.
        for (View bar : new View[]{sheet.llInputLayout, sheet.llFreeGiftLayout, sheet.llNoDiamonds}) {
            assertEquals(View.GONE, bar.getVisibility());
        }

        tap(giftPage(main, 0), 3); // 钻戒, 520 diamonds
        // With the balance below 520, the no-diamonds bar takes the place of the input bar.
        assertEquals(View.VISIBLE, sheet.llNoDiamonds.getVisibility());
        assertEquals(View.GONE, sheet.llInputLayout.getVisibility());
        sheet.tvBuyDiamondsDialog.performClick();

        // A man who is no VIP is offered VIP first, for the user he wanted to give to.
        android.content.Intent pay = nextStarted(PayInterceptH5Activity.class);
        assertEquals(PayInterceptH5Activity.TYPE_VIP, pay.getIntExtra(PayInterceptH5Activity.PAY_TYPE, 0));
        assertEquals("20001", pay.getStringExtra(PayInterceptH5Activity.TO_USER_ID));
    }

    @Test
    public void theGiftBoxShowsReceivedGiftsAndGiftsNotYetSent() throws Exception {
        MainActivity main = logInToMain("10001");
        meRow(main, "我的礼物");
        GiftShowActivity box = open(GiftShowActivity.class);
        ActivityGiftShowBinding binding = binding(box);
        // The box has two pages: received gifts at index 0 and gifts not yet sent at index 1.
        assertEquals(2, binding.vpPager.getAdapter().getCount());

        final RecyclerView received = grid(box, 0);
        final RecyclerView notSent = grid(box, 1);
        // Gifts are counted from the adapter data rather than the item count. The count views are
        // also waited for, so the rows are bound before their text is read.
        waitFor(new Condition() {
            @Override
            public boolean holds() {
                return gifts(received) == 1 && gifts(notSent) == 1
                        && row(received, 0).findViewById(R.id.tv_gift_show_count) != null
                        && row(notSent, 0).findViewById(R.id.tv_gift_show_count) != null;
            }
        });
        assertEquals("1", ((TextView) row(received, 0).findViewById(R.id.tv_gift_show_count)).getText().toString());
        assertEquals("2", ((TextView) row(notSent, 0).findViewById(R.id.tv_gift_show_count)).getText().toString());
    }

    @Test
    public void aGiftReceivedIsCountedInTheReceiversBox() throws Exception {
        MainActivity his = logInToMain("10001");
        DialogSendGiftBinding sheet = openGiftSheet(his, "20001");
        tap(giftPage(his, 0), 1); // 巧克力
        sheet.tvInputSend.performClick();
        // Waiting for the request makes sure the gift reached the backend before the account
        // switch.
        waitForRequest("/gift/sendGift");

        nobodyLoggedIn(); // her phone
        MainActivity hers = logInToMain("20001");
        meRow(hers, "我的礼物");
        final RecyclerView received = grid(open(GiftShowActivity.class), 0);
        // The seed's three chocolates and those sent to her here (this class's other tests send some too).
        String chocolates = String.valueOf(3 + StandInApp.BACKEND.log.stream().filter(request -> request[0].equals("/gift/sendGift")
                && request[1].contains("\"giftId\":\"2\"") && request[1].contains("\"toUserId\":\"20001\"")).count());
        // Her box holds two kinds of gift, and the chocolates sit in row 1.
        waitFor(() -> received.getAdapter().getItemCount() == 2 && row(received, 1).findViewById(R.id.tv_gift_show_count) != null);
        assertEquals(chocolates, ((TextView) row(received, 1).findViewById(R.id.tv_gift_show_count)).getText().toString());
    }

    /** Shows the gift sheet as a space or chat shows it, and waits for the list. */
    static DialogSendGiftBinding openGiftSheet(FragmentActivity host, String toUserId) throws InterruptedException {
        // The other-space source makes the sheet behave like the one a space opens.
        GiftDialog.newInstant(GiftDialog.SOURCE_OTHER_SPACE, toUserId).show(host.getSupportFragmentManager(), "gift");
        return shownSheet(host);
    }

    /** The gift sheet the screen shows, once its list came. */
    static DialogSendGiftBinding shownSheet(FragmentActivity host) throws InterruptedException {
        // Running the main looper's pending tasks commits the show transaction, so the dialog is
        // in the fragment list searched next.
        shadowOf(Looper.getMainLooper()).idle();
        GiftDialog shown = null;
        // If several GiftDialogs are present, the last one in the list is used.
        for (Fragment each : host.getSupportFragmentManager().getFragments()) {
            if (each instanceof GiftDialog) {
                shown = (GiftDialog) each;
            }
        }
        final GiftDialog dialog = shown;
        waitFor(new Condition() {
            @Override
            public boolean holds() {
                // The sheet counts as ready once its binding exists and the diamond label carries
                // the "宝石剩余：" prefix, meaning the balance has arrived.
                return dialog.bindView() != null
                        && dialog.<DialogSendGiftBinding>bindView().tvDiamondsNumber.getText().toString().startsWith("宝石剩余：");
            }
        });
        return dialog.bindView();
    }

    static int diamonds(DialogSendGiftBinding sheet) {
        // substring(5) drops the five-character prefix. For example, "宝石剩余：120" parses to 120, and
        // any other text makes parseInt throw.
        return Integer.parseInt(sheet.tvDiamondsNumber.getText().toString().substring(5));
    }

    static RecyclerView giftPage(FragmentActivity host, int page) {
        // Searches each GiftDialog's child fragments for the GiftContentFragment whose "page"
        // argument matches. If none matches, the test fails with an AssertionError.
        for (Fragment sheet : host.getSupportFragmentManager().getFragments()) {
            if (sheet instanceof GiftDialog) {
                for (Fragment each : sheet.getChildFragmentManager().getFragments()) {
                    if (each instanceof GiftContentFragment && each.getArguments().getInt("page") == page) {
                        return each.getView().findViewById(R.id.gift_recycler);
                    }
                }
            }
        }
        throw new AssertionError("no gift page " + page);
    }

    public static String[] waitForRequest(final String path) throws InterruptedException {
        // The one-slot array lets the anonymous Condition hand its find back out. Like lastSent,
        // the latest matching entry is kept, and the whole path-and-parameters pair is returned.
        // Requests sent earlier in the same test class also satisfy the wait.
        final String[][] found = new String[1][];
        waitFor(new Condition() {
            @Override
            public boolean holds() {
                for (String[] request : StandInApp.BACKEND.log) {
                    if (request[0].equals(path)) {
                        found[0] = request;
                    }
                }
                return found[0] != null;
            }
        });
        return found[0];
    }

    /** A row of a list, laid out as on a phone's screen. */
    static View row(RecyclerView list, int position) {
        // Exact specs of 1080 by 4000 give the rows a real width and height. Only positions inside
        // that area get a holder.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static void tap(RecyclerView list, int position) {
        row(list, position).performClick();
    }

    /** Goes to the Me tab and taps its row of that name (the member banner when name is null). */
    public static void meRow(MainActivity main, String name) throws InterruptedException {
        // Page 3 of the home pager is the Me tab; the search below then finds its TabMeFragment.
        AppTestCase.<AMainBinding>binding(main).nsvpHome.setCurrentItem(3);
        TabMeFragment me = null;
        for (Fragment each : main.getSupportFragmentManager().getFragments()) {
            if (each instanceof TabMeFragment) {
                me = (TabMeFragment) each;
            }
        }
        // The Me fragment's root view is itself the RecyclerView of rows.
        RecyclerView rows = (RecyclerView) me.getView();
        // Laying the list out first makes its children exist. Only attached children are scanned,
        // not every adapter position.
        row(rows, 0);
        for (int i = 0; i < rows.getChildCount(); i++) {
            View child = rows.getChildAt(i);
            TextView label = child.findViewById(R.id.tv_name);
            // With a null name, the row of view type 2 is taken as the member banner and its
            // member-centre icon is tapped. Otherwise the row whose tv_name matches is tapped at
            // view_top.
            if (name == null && rows.getChildViewHolder(child).getItemViewType() == 2) {
                child.findViewById(R.id.iv_member_center).performClick();
                return;
            }
            if (name != null && label != null && name.equals(label.getText().toString())) {
                child.findViewById(R.id.view_top).performClick();
                return;
            }
        }
        throw new AssertionError("no row " + name);
    }

    public static RecyclerView grid(GiftShowActivity box, int page) {
        ViewPager pager = AppTestCase.<ActivityGiftShowBinding>binding(box).vpPager;
        // Asks the pager's adapter for the page fragment at that index, whose view holds the
        // recycler_view grid.
        Fragment fragment = (Fragment) pager.getAdapter().instantiateItem(pager, page);
        return fragment.getView().findViewById(R.id.recycler_view);
    }

    /** The gifts a box's page holds (its adapter counts an empty view too). */
    public static int gifts(RecyclerView grid) {
        return ((BaseQuickAdapter<?, ?>) grid.getAdapter()).getData().size();
    }
}
