/*
 * Tests the wallet screens of seeded members: totals, withdrawals with their checks and records,
 * the two team levels, income and award details. wallet and withdraw open their screens through
 * MemberTest's me and poll until the first server answer has filled a field. Each test then
 * compares screen text with server.state, which keeps money in cents and is read under its lock.
 */
package com.lc.fenxiaoshangcheng;

import android.view.View;

import com.lc.fenxiaoshangcheng.activity.AwardDetailActivity;
import com.lc.fenxiaoshangcheng.activity.IncomeDetailActivity;
import com.lc.fenxiaoshangcheng.activity.MainActivity;
import com.lc.fenxiaoshangcheng.activity.Team2Activity;
import com.lc.fenxiaoshangcheng.activity.TeamActivity;
import com.lc.fenxiaoshangcheng.activity.WalletActivity;
import com.lc.fenxiaoshangcheng.activity.WithDrawActivity;
import com.lc.fenxiaoshangcheng.activity.WithDrawRecordActivity;
import com.lc.fenxiaoshangcheng.activity.WithDrawRecordDetailActivity;
import com.lc.fenxiaoshangcheng.activity.WithdrawBankActivity;
import com.lc.fenxiaoshangcheng.activity.WithdrawZfbActivity;

import org.junit.Test;

import java.math.BigDecimal;
import java.util.concurrent.Callable;

import shopserver.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The wallet, withdrawals and their records, the team, income and award details. */
public class WalletTest extends MemberTest {

    private WalletActivity wallet(String uid) throws Exception {
        MainActivity main = me(uid);
        click(main, R.id.rl_wallet);
        final WalletActivity wallet = next(main, WalletActivity.class);
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The balance text gains its ￥ prefix only once the wallet request has answered.
                return text(wallet, R.id.tv_balance).startsWith("￥");
            }
        });
        return wallet;
    }

    private WithDrawActivity withdraw(String uid) throws Exception {
        WalletActivity wallet = wallet(uid);
        click(wallet, R.id.rl_withdraw);
        final WithDrawActivity withdraw = next(wallet, WithDrawActivity.class);
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The tip stays empty until the withdraw screen's request has answered.
                return !text(withdraw, R.id.tv_tip).isEmpty();
            }
        });
        return withdraw;
    }

    @Test
    public void walletShowsTheServersTotals() throws Exception {
        WalletActivity wallet = wallet("1");
        assertEquals("￥312.34", text(wallet, R.id.tv_num));
        assertEquals("￥520.00", text(wallet, R.id.tv_balance));
        assertEquals("￥300", text(wallet, R.id.tv_integral));
        assertEquals("￥127.43", text(wallet, R.id.tv_retail_award));
        assertEquals("￥8.00", text(wallet, R.id.tv_float_award));
        assertEquals("￥26.91", text(wallet, R.id.tv_bibasic_award));
        assertEquals("￥100.00", text(wallet, R.id.tv_partner_bonus));
        assertEquals("￥50.00", text(wallet, R.id.tv_partner_award));
        // Member 1 sees the VIP section and member 2 does not.
        assertEquals(View.VISIBLE, wallet.findViewById(R.id.ll_is_vip).getVisibility());
        assertEquals(View.GONE, wallet("2").findViewById(R.id.ll_is_vip).getVisibility());
    }

    @Test
    public void withdrawToAlipay() throws Exception {
        WithDrawActivity withdraw = withdraw("2");
        assertEquals("￥300.00", text(withdraw, R.id.tv_balance));
        assertEquals("注:提现最低金额为￥100,且申请数额需为100的整数倍", text(withdraw, R.id.tv_tip));
        // 200 yuan is stored as 20000 cents with type 1, the Alipay choice. Member 2's balance
        // drops from 30000 to 10000 cents.
        type(withdraw, R.id.et_money, "200");
        click(withdraw, R.id.rl_withdraw_to_zfb);
        click(withdraw, R.id.tv_sure);
        WithdrawZfbActivity zfb = next(withdraw, WithdrawZfbActivity.class);
        type(zfb, R.id.et_real_name, "李小花");
        type(zfb, R.id.et_zfb_account, "lixiaohua@example.com");
        click(zfb, R.id.tv_commit);
        waitForToast("提现申请已提交");
        // A successful submit closes both the Alipay form and the withdraw screen.
        assertTrue(zfb.isFinishing() && withdraw.isFinishing());
        synchronized (server.state) {
            State.Withdrawal w = server.state.withdrawals.get(server.state.withdrawals.size() - 1);
            assertEquals(2, w.memberId);
            assertEquals(1, w.type);
            assertEquals(20000, w.price);
            assertEquals("lixiaohua@example.com", w.account);
            assertEquals("李小花", w.realName);
            assertEquals(10000, server.state.member("2").balance);
        }
    }

    /** Taps "sure" with this amount typed and waits for the toast. */
    private void sure(WithDrawActivity withdraw, String money, String toast) throws Exception {
        // The amount is retyped each time, replacing the previous text.
        type(withdraw, R.id.et_money, money);
        click(withdraw, R.id.tv_sure);
        waitForToast(toast);
    }

    @Test
    public void withdrawalChecksInOrder() throws Exception {
        WithDrawActivity withdraw = withdraw("2");
        // The checks run in this order and each one stops the submit: empty amount, bad format,
        // below 100, not a multiple of 100, more than the 300.00 balance, no way chosen, then
        // WeChat not available.
        sure(withdraw, "", "请输入提现金额");
        sure(withdraw, "1.5", "提现金额格式不正确");
        sure(withdraw, "50", "提现最低金额为￥100");
        sure(withdraw, "150", "申请数额需为100的整数倍");
        sure(withdraw, "400", "提现金额不能大于用户余额");
        sure(withdraw, "300", "请选择提现方式");
        click(withdraw, R.id.rl_withdraw_to_wx);
        sure(withdraw, "300", "该功能暂未开通");
        click(withdraw, R.id.rl_withdraw_to_zfb);
        click(withdraw, R.id.tv_sure);
        WithdrawZfbActivity zfb = next(withdraw, WithdrawZfbActivity.class);
        // The Alipay form asks for the real name first and then the account.
        click(zfb, R.id.tv_commit);
        waitForToast("请输入真实姓名");
        type(zfb, R.id.et_real_name, "李小花");
        click(zfb, R.id.tv_commit);
        waitForToast("请输入支付宝账号");
        // Only the one seeded withdrawal exists, so no refused step reached the server.
        synchronized (server.state) {
            assertEquals(1, server.state.withdrawals.size());
        }
    }

    @Test
    public void withdrawToBankCardChecksTheCard() throws Exception {
        WithDrawActivity withdraw = withdraw("2");
        type(withdraw, R.id.et_money, "100");
        click(withdraw, R.id.rl_withdraw_to_yhk);
        click(withdraw, R.id.tv_sure);
        WithdrawBankActivity bank = next(withdraw, WithdrawBankActivity.class);
        click(bank, R.id.tv_commit);
        waitForToast("请输入开户银行");
        type(bank, R.id.et_bank_name, "招商银行");
        click(bank, R.id.tv_commit);
        waitForToast("请输入持卡人姓名");
        type(bank, R.id.et_host_name, "李小花");
        click(bank, R.id.tv_commit);
        waitForToast("请输入银行卡号");
        // The 15-digit number is refused. The spaced 16-digit one is accepted and stored with its
        // spaces removed.
        type(bank, R.id.et_bank_number, "622202020011223");
        click(bank, R.id.tv_commit);
        waitForToast("银行卡号格式不正确");
        type(bank, R.id.et_bank_number, "6222 0202 0011 2233");
        click(bank, R.id.tv_commit);
        waitForToast("提现申请已提交");
        assertTrue(bank.isFinishing() && withdraw.isFinishing());
        synchronized (server.state) {
            State.Withdrawal w = server.state.withdrawals.get(server.state.withdrawals.size() - 1);
            // Type 3 is the bank card. 300.00 − 100.00 leaves 20000 cents.
            assertEquals(3, w.type);
            assertEquals("招商银行", w.name);
            assertEquals("6222020200112233", w.account);
            assertEquals(20000, server.state.member("2").balance);
        }
    }

    @Test
    public void withdrawalRecordsPageAndOpenTheirDetail() throws Exception {
        synchronized (server.state) {
            // Eleven records are added to the seeded one, making 12. i % 9 + 1 keeps the day a
            // single digit from 1 to 9 (i = 9 wraps back to 1).
            for (int i = 0; i < 11; i++) {
                State.Withdrawal w = new State.Withdrawal();
                w.id = 100 + i;
                w.memberId = 2;
                w.type = 3;
                w.price = 10000;
                w.status = "审核中";
                w.createTime = "2024-03-0" + (i % 9 + 1) + " 10:00:00";
                server.state.withdrawals.add(w);
            }
        }
        WithDrawActivity withdraw = withdraw("2");
        click(withdraw, R.id.rl_option);
        WithDrawRecordActivity records = next(withdraw, WithDrawRecordActivity.class);
        // The first page shows 10 rows, and pulling up loads the remaining 2.
        waitForRows(records, 10);
        pullUp(records);
        waitForRows(records, 12);
        // Row 11 is the seeded withdrawal. Its Alipay type and arrived state set it apart from the
        // added bank-card records that are under review.
        View first = row(records, 11);
        assertEquals("2024-02-01 10:00:00", text(first, R.id.tv_time));
        assertEquals("￥100.00", text(first, R.id.tv_money));
        assertEquals("已到账", text(first, R.id.tv_state));
        assertEquals("支付宝", text(first, R.id.tv_type));
        first.findViewById(R.id.rl_root).performClick();
        final WithDrawRecordDetailActivity detail = next(records, WithDrawRecordDetailActivity.class);
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Polled because the detail fills in only after its request answers.
                return text(detail, R.id.tv_number).equals("交易单号:W2024020100000001");
            }
        });
        assertEquals("提现时间:2024-02-01 10:00:00", text(detail, R.id.tv_time));
        assertEquals("提现金额:￥100.00", text(detail, R.id.tv_money));
        assertEquals("提现方式:支付宝", text(detail, R.id.tv_way));
        assertEquals("提现状态:已到账", text(detail, R.id.tv_state));
    }

    @Test
    public void teamAndSecondLevel() throws Exception {
        MainActivity main = me("1");
        click(main, R.id.ll_team);
        TeamActivity team = next(main, TeamActivity.class);
        waitForRows(team, 1);
        // Member 1's team lists one direct invitee, member 2. Tapping that row lists member 2's
        // own two invitees.
        View invitee = row(team, 0);
        assertEquals("用户李小花", text(invitee, R.id.tv_username));
        assertEquals("13800000002", text(invitee, R.id.tv_phone));
        invitee.findViewById(R.id.rl).performClick();
        Team2Activity second = next(team, Team2Activity.class);
        waitForRows(second, 2);
        assertEquals("用户张新人", text(row(second, 0), R.id.tv_username));
        assertEquals("用户赵大海", text(row(second, 1), R.id.tv_username));
    }

    @Test
    public void incomeDetailsPageWithMaskedUsernames() throws Exception {
        synchronized (server.state) {
            // Three 1.00 awards of type "f" from member 3 are inserted at the front of member 1's
            // award list.
            for (int i = 0; i < 3; i++) {
                State.Award a = new State.Award();
                a.id = 100 + i;
                a.memberId = 1;
                a.sourceId = 3;
                a.type = "f";
                a.price = 100;
                a.createTime = "2024-03-01 10:00:00";
                server.state.awards.add(0, a);
            }
        }
        WalletActivity wallet = wallet("1");
        click(wallet, R.id.rl_detail);
        IncomeDetailActivity income = next(wallet, IncomeDetailActivity.class);
        // The first page shows 10 rows and its first row is still a seeded retail award, so the
        // inserted awards do not come first. One more row arrives after the pull.
        waitForRows(income, 10);
        View newest = row(income, 0);
        assertEquals("零售奖", text(newest, R.id.tv_type));
        assertEquals("￥11.80", text(newest, R.id.tv_amount));
        assertEquals("2024-02-10 16:02:00", text(newest, R.id.tv_time));
        // The phone shown keeps its first three and last five digits and masks the rest with ***.
        assertEquals("138***00002", text(newest, R.id.tv_usename));
        pullUp(income);
        waitForRows(income, 11);
        assertEquals("138***00003", text(row(income, 10), R.id.tv_usename));
    }

    @Test
    public void eachAwardRowListsTheRecordsOfItsTotal() throws Exception {
        WalletActivity wallet = wallet("1");
        int[] rows = {R.id.rl_retail_award, R.id.rl_float_award, R.id.rl_bibasic_award, R.id.rl_partner_bonus, R.id.rl_partner_award};
        int[] totals = {R.id.tv_retail_award, R.id.tv_float_award, R.id.tv_bibasic_award, R.id.tv_partner_bonus, R.id.tv_partner_award};
        String[] titles = {"零售奖明细", "浮动奖明细", "二代奖明细", "合伙人分红明细", "合伙人推荐明细"};
        // Each award row opens its own detail screen, and the amounts listed there must add up to
        // the wallet total on the same line.
        for (int i = 0; i < rows.length; i++) {
            click(wallet, rows[i]);
            final AwardDetailActivity award = next(wallet, AwardDetailActivity.class);
            waitUntil(new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    return count(award) > 0;
                }
            });
            assertEquals(titles[i], text(award, R.id.tv_title));
            BigDecimal sum = BigDecimal.ZERO;
            for (int p = 0; p < count(award); p++) {
                // substring(1) drops the ￥ sign. BigDecimal keeps two decimals, so 1.20 + 2.50
                // prints as 3.70 and can be compared with the wallet text as a string.
                sum = sum.add(new BigDecimal(text(row(award, p), R.id.tv_amount).substring(1)));
            }
            assertEquals(text(wallet, totals[i]), "￥" + sum);
        }
    }
}
