/*
 * Entry screen of password recovery: the user types an account and picks email, phone or
 * security-question recovery. Each choice first checks the account through AccountCheckModel and
 * remembers the choice in way. onResponse then routes on way to EmailOneActivity, to
 * PhoneFindActivity, or to a second request for the security questions, whose result opens
 * ProblemfindActivity. The typed account is also saved in user preferences under dropsical.
 */
package com.aldarix.activity.password;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.aldarix.R;
import com.androidquery.callback.AjaxStatus;
import com.aldarix.activity.BaseActivity;
import com.aldarix.activity.api.AccountCheckModel;
import com.aldarix.activity.api.ForgotQuestionModel;
import com.aldarix.activity.protocol.models.QUESTION;
import com.aldarix.app.ChildApp;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public class ForgotPwdActivity extends BaseActivity implements View.OnClickListener {

	private Button emailWayButton, questionWayButton, phoneWayButton;
	private EditText accountInput;
	private AccountCheckModel accountApi;
	private ForgotQuestionModel questionApi;
	Intent intent = null;

	/**
	 * Holds "EmailWay", "phoneWay" or the value of questionWayKey. The account-check response is
	 * interpreted by this value, so it is set before checkAccount is called.
	 */
	private String way = "";
	private String questionWayKey = "QuestionWay";
	private Bundle bundle = null;

	/*
	 * 判空
	 */
	private boolean checkInput() {
		boolean result = true;
		if (TextUtils.isEmpty(accountInput.getText().toString())) {
			showToast(getString(R.string.input_personal_account));
			result = false;
		}
		return result;
	}

	@Override
	public void onResponse(String url, JSONObject response,
			AjaxStatus status) throws JSONException {
		if (response != null) {
			Log.i("url", url);
			// Both models report here, so the URL fragment decides which parsed response is read.
			if (url.contains("Authentication/ForgotApi/checkacount/alt/json")) {
				bundle = new Bundle();
				bundle.putString("username", accountInput.getText().toString());
				if (way.equals("EmailWay")) {
					if (accountApi.response.status.code == 200) {

						intent = new Intent(ForgotPwdActivity.this,
								EmailOneActivity.class);
						intent.putExtra("AccountNumber", accountInput.getText()
								.toString());
						startActivity(intent);
					} else {
						showToast(accountApi.response.status.message);
					}

				} else if (way.equals("phoneWay")) {
					if (accountApi.response.status.code == 200) {
						intent = new Intent(ForgotPwdActivity.this,
								PhoneFindActivity.class);
						intent.putExtra("phone", accountInput.getText()
								.toString());
						startActivity(intent);

					} else {
						showToast(accountApi.response.status.message);
					}

				} else if (way.equals("QuestionWay")) {
					if (accountApi.response.status.code == 200) {
						System.out.println(response.toString());
						// The user_id for the question request is read from the raw show_data
						// object. A missing key throws JSONException to the caller.
						JSONObject showData = response.getJSONObject("show_data");
						questionApi.requestSecurityQuestion(showData
								.getString("user_id"));
						// Registers this activity so the fquest response reaches the branch below.
						questionApi.addResponseListener(this);
					} else {
						showToast(accountApi.response.status.message);
					}

				}
			} else if (url
					.contains("Authentication/ForgotApi/fquest/alt/json")) {
				// Only the question button leaves a way ending in QuestionWay; the other values
				// end in EmailWay and phoneWay.
				if (way.endsWith("QuestionWay")) {
					if (questionApi.response.status.code == 200) {
						QUESTION question = questionApi.response.data;
						// An empty first question is taken to mean no questions are set, and the
						// user stays on this screen.
						if (question.questionOne == null
								|| "".equals(question.questionOne)) {
							showToast("您没有设置密保问题！");
						} else {
							intent = new Intent(ForgotPwdActivity.this,
									ProblemfindActivity.class);
							bundle = new Bundle();
							// ProblemfindActivity reads this QUESTION, expected answers included,
							// under "question".
							bundle.putParcelable("question", question);
							intent.putExtras(bundle);
							startActivity(intent);
						}
					} else {
						showToast(questionApi.response.status.message);
					}

				}
			}

		}
	}

	/*
	 * 点击事件
	 */
	@Override
	public void onClick(View v) {
		if (checkInput()) {
			// Saved before the button is identified, so every recovery path leaves the latest
			// account in preferences for SetPasswordActivity to fall back on.
			ChildApp.getUserPreferences(ForgotPwdActivity.this)
			 .edit()
			 .putString("dropsical",accountInput.getText().toString())
			 .commit();
			switch (v.getId()) {
			// 邮箱
			case R.id.email_way:
				way = "EmailWay";
				accountApi.checkAccount(accountInput.getText().toString());
				accountApi.addResponseListener(this);
				break;
			// 手机
			case R.id.phone_way:
				if (checkInput()) {
					// Accepts eleven digits: a 1, then 3, 4, 5, 7 or 8, then nine more digits. For
					// example, 13812345678 matches, while 12812345678 and 1381234567 do not. The
					// anchors make find() act as a whole-string match.
					String regExp = "^1[34578]\\d{9}$";
					Pattern p = Pattern.compile(regExp);
					Matcher m = p.matcher(accountInput.getText().toString());
					if (m.find()) {
						// Only a matching number sets way and reaches the server. Otherwise way
						// keeps its previous value.
						way = "phoneWay";
						accountApi.checkAccount(accountInput.getText()
								.toString());
						accountApi.addResponseListener(this);
					} else {
						showToast("非法的手机号");
					}
				}

				break;
			// 密保
			case R.id.question_way:
				if (checkInput()) {
					way = questionWayKey;
					accountApi.checkAccount(accountInput.getText().toString());
					accountApi.addResponseListener(this);
				}

				break;

			default:
				break;
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.forget_password_loyout);
		initTitleBar();
		setTitleText(getString(R.string.find_password));
		initViews();
		accountApi = new AccountCheckModel(this);
		questionApi = new ForgotQuestionModel(this);
	}

	protected void initViews() {
		emailWayButton = (Button) findViewById(R.id.email_way);
		questionWayButton = (Button) findViewById(R.id.question_way);
		phoneWayButton = (Button) findViewById(R.id.phone_way);
		accountInput = (EditText) findViewById(2131099830);
		emailWayButton.setOnClickListener(this);
		questionWayButton.setOnClickListener(this);
		phoneWayButton.setOnClickListener(this);
	}
}
