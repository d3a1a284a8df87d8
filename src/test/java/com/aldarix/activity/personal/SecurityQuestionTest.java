/*
 * Sets three security questions, checks them by their answers, replaces them, and shows that a
 * blank pair is refused. The first test chains MibaoProblemActivity, the screen that shows the
 * questions, the answer screen, NewMibaoProblemActivity and SetupActivity, taking each next screen
 * as it is started. A wrong answer keeps the user on the answer screen. Replacing the questions is
 * checked by reopening them from the settings row.
 */
package com.aldarix.activity.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;

import com.aldarix.ScreenDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SecurityQuestionTest {

	@Test
	public void setShowAnswerAndReplaceTheQuestions() throws Exception {
		Session.login();
		MibaoProblemActivity set = ScreenDriver.launch(MibaoProblemActivity.class);
		fill(set, "母亲的名字", "李梅", "出生城市", "广州", "第一所学校", "一小");
		Session.clickAndWait(set, "miba_one_btn", () -> shadowOf(set).peekNextStartedActivity() != null);
		Activity shown = ScreenDriver.next(set);
		// The shown screen reuses the input ids, so the second question appears in psd_edit_three
		// with a question mark appended.
		assertEquals("出生城市?", text(shown, "psd_edit_three"));

		ScreenDriver.click(shown, "miba_one_btn");
		Activity answer = ScreenDriver.next(shown);
		assertEquals("问题一： 母亲的名字", text(answer, "mibao_problem_1"));
		Session.type(answer, "mibao_problem_1_answer", "李梅");
		Session.type(answer, "mibao_problem_2_answer", "深圳");
		Session.type(answer, "mibao_problem_3_answer", "一小");
		ScreenDriver.click(answer, "mibao_problem_submit_btn");
		// Only the second answer is wrong; the toast names that question and no next screen is
		// started.
		assertEquals("问题二回答错误", Session.toast());
		assertTrue(shadowOf(answer).getNextStartedActivity() == null);

		Session.type(answer, "mibao_problem_2_answer", "广州");
		ScreenDriver.click(answer, "mibao_problem_submit_btn");
		NewMibaoProblemActivity renew = (NewMibaoProblemActivity) ScreenDriver.next(answer);
		fill(renew, "最喜欢的书", "红楼梦", "最喜欢的颜色", "绿", "最喜欢的菜", "白切鸡");
		Session.clickAndWait(renew, "miba_one_btn", () -> renew.isFinishing());
		SetupActivity setup = (SetupActivity) ScreenDriver.next(renew);
		Session.clickAndWait(setup, "mibaowenti", () -> shadowOf(setup).peekNextStartedActivity() != null);
		// After the replacement, the first field of the reopened screen holds the first new
		// question.
		assertEquals("最喜欢的书?", text(ScreenDriver.next(setup), "psd_edit_one"));
	}

	@Test
	public void incompleteQuestionsAreRefused() {
		Session.login();
		MibaoProblemActivity set = ScreenDriver.launch(MibaoProblemActivity.class);
		// The second answer is left empty, so the set is incomplete.
		fill(set, "母亲的名字", "李梅", "出生城市", "", "第一所学校", "一小");
		ScreenDriver.click(set, "miba_one_btn");
		Session.awaitToast("请完整填写三个密保问题和答案");
		assertTrue(shadowOf(set).getNextStartedActivity() == null);
	}

	/**
	 * The texts must be six values, alternating question and answer; fewer than six throws
	 * ArrayIndexOutOfBoundsException.
	 */
	private static void fill(Activity screen, String... texts) {
		String[] ids = { "psd_edit_one", "psd_edit_two", "psd_edit_three", "psd_edit_four", "psd_edit_five", "psd_edit_six" };
		for (int i = 0; i < ids.length; i++) {
			Session.type(screen, ids[i], texts[i]);
		}
	}

	private static String text(Activity activity, String idName) {
		return ((TextView) ScreenDriver.view(activity, idName)).getText().toString();
	}
}
