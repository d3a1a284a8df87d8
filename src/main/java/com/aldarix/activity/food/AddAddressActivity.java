/*
 * Form screen that adds a new delivery address or edits an existing one, chosen by the TAG intent
 * extra, add or update. On start it asks for the user's default address id, and in update mode it
 * fills the form from the ADDRESS parcel. Tapping the region row opens a popup grid that steps
 * from provinces to cities to areas. Each step is a RegionModel request, and onResponse swaps the
 * grid's adapter and click listener when the matching URL answers. Submit checks the fields,
 * builds an ADDRESS or UPDATEADDRESS and sends it through AddressModel; a successful reply closes
 * the screen.
 */
package com.aldarix.activity.food;

import android.annotation.SuppressLint;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.aldarix.R;
import com.aldarix.activity.BaseActivity;
import com.aldarix.activity.api.AddressModel;
import com.aldarix.activity.api.RegionModel;
import com.aldarix.activity.protocol.models.ADDRESS;
import com.aldarix.activity.protocol.models.AreaInfo;
import com.aldarix.activity.protocol.models.CityInfo;
import com.aldarix.activity.protocol.models.ProvinceInfo;
import com.aldarix.activity.protocol.models.UPDATEADDRESS;
import com.aldarix.adapter.LabelAdapter;
import com.aldarix.adapter.TextListAdapter;
import com.aldarix.adapter.ProvinceListAdapter;
import com.aldarix.app.ChildApp;
import com.calrolin.framework.ui.listener.XListViewListener;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpStatus;
import org.json.JSONObject;

/*
 * add address and update address class
 */
public class AddAddressActivity extends BaseActivity implements XListViewListener {

	private Button submitButton;// 确认按钮

	private EditText nameEdit;// 收件人
	private EditText phoneEdit;// 手机号码
	private EditText zipEdit;// 邮编
	private EditText detailEdit;// 详情地址
	
	RelativeLayout rootLayout;
	private RelativeLayout anchorLayout;
	private LinearLayout contentLayout;
	LinearLayout popupLayout;
	PopupWindow regionPopup;

	TextView regionText;
	private LabelAdapter cityAdapter;// 城市适配器
	private TextListAdapter areaAdapter;
	
	ToggleButton defaultToggle;
	LayoutInflater layoutInflater;
	private ProvinceListAdapter provinceAdapter;
	private GridView popupGrid;
	private AddressModel addressApi;
	RegionModel regionApi;
	String provinceId;
	private ADDRESS editingAddress;

	/**
	 * These are the latest lists shown in the popup, each replaced when its reply arrives.
	 */
	ArrayList<ProvinceInfo> provinces;
	ArrayList<CityInfo> cities;
	ArrayList<AreaInfo> areas;
	List<String> pendingList = new ArrayList<String>();

	/**
	 * These hold the names chosen in the popup, and empty means not chosen. On submit, update mode
	 * then keeps the edited address's province and city, while add mode sends them empty.
	 */
	String provinceName = "";
	String cityName = "";
	String areaName = "";
	/**
	 * Identity of the user's current default address, set from a successful getdftadr reply;
	 * empty, null or the text null all count as no default.
	 */
	private String defaultAddressId = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_child_add_address);
		initViews();
		initTitleBar();
		// getStringExtra returns null when TAG is absent and equals would then throw, so every
		// start of this screen must pass TAG.
		if (getIntent().getStringExtra("TAG").equals("update")) {
			setTitle(R.string.title_update_address);
		} else {
			setTitle(R.string.title_add_address);
		}

	}
	
	/**
	 * One callback for every request. The request URL decides which result is read. A null
	 * data skips everything except dismissing the progress indicator.
	 */
	@Override
	public void onResponse(String url, JSONObject data, com.androidquery.callback.AjaxStatus status) {
		dismissLoading();
		if (data != null) {
			// Each result is read from the model's own fields, not from data; data only has to be
			// non-null for any branch to run.
			if (url.contains("PersonCenter/UsefuladrApi/province/alt/json")) {
				if (regionApi.provinceResponse.status.code == HttpStatus.SC_OK) {
					provinces = regionApi.provinces;
					provinceAdapter.setItems(provinces);
					provinceAdapter.notifyDataSetChanged();
				}
			}
			if (url.contains("PersonCenter/UsefuladrApi/city/alt/json")) {

				// An empty city list means none is open in that province: a toast says so and the
				// popup closes instead of showing an empty grid.
				if (regionApi.cities.size() != 0) {
					cities = regionApi.cities;
					cityAdapter = new LabelAdapter(this);
					cityAdapter.setItems(cities);
					cityAdapter.notifyDataSetChanged();
					// The same grid is reused, so its adapter and item listener are replaced; the
					// next tap is then handled as a city pick, not a province pick.
					popupGrid.setAdapter(cityAdapter);
					popupGrid.setOnItemClickListener(new AddAddressCityClickListener(
							this));
				}else{
					showToast("该省下的城市尚未开放");
					regionPopup.dismiss();
				}
			}
			if (url.contains("PersonCenter/UsefuladrApi/area/alt/json")) {
				if (regionApi.areas.size() != 0) {

					areas = regionApi.areas;
					areaAdapter = new TextListAdapter(this);
					areaAdapter.setList(areas);
					// Areas follow the same swap, which turns the next tap into an area pick.
					popupGrid.setAdapter(areaAdapter);
					areaAdapter.notifyDataSetChanged();
					popupGrid.setOnItemClickListener(new AddAddressAreaClickListener(
							this));
				}else{
					showToast("暂无");
					regionPopup.dismiss();
				}
			}
			if (url.contains("PersonCenter/UsefuladrApi/addadr/alt/json")) {
				// The add reply is read from addResponse; on failure the server's message is shown
				// and the form stays open for another try.
				if (addressApi.addResponse.status.code == HttpStatus.SC_OK) {
					showToast("添加成功");
					finish();
				} else {
					showToast(addressApi.addResponse.status.message);
				}
			}
			if (url.contains("PersonCenter/UsefuladrApi/getdftadr/alt/json")) {

				if (addressApi.defaultResponse.status.code == HttpStatus.SC_OK) {

					defaultAddressId = addressApi.defaultResponse.data.identity;

				}
			}
			if (url.contains("PersonCenter/UsefuladrApi/upadr/alt/json")) {
				if (addressApi.updateResponse.status.code == HttpStatus.SC_OK) {
					showToast("修改成功");
					finish();
				} else {
					showToast(addressApi.updateResponse.status.message);
				}
			}
		}

	}
	
	@Override
	public void onLoadMore() {}

	@Override
	public void onRefresh() {}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.add_address_layout_region:
			showRegionPopup();
			break;
		case R.id.add_address_submit:
			// In update mode areaName starts as the edited address's area, so an update that never
			// reopens the region passes this check.
			if (getIntent().getStringExtra("TAG").equals("update")) {
				if ("".equals(areaName)) {
					showToast("请选择住所地址");
					return;
				}

				UPDATEADDRESS address2 = new UPDATEADDRESS();
				// An empty name here means the user did not pick again, so the edited address's
				// value is kept; picking nothing keeps both its province and city.
				if (cityName.equals("")) {
					address2.city = editingAddress.city;
				} else {
					address2.city = cityName;
				}
				address2.area = areaName;
				if (provinceName.equals("")) {
					address2.province = editingAddress.province;
				} else {
					address2.province = provinceName;
				}
				// The country is always sent as China.
				address2.country = "中国";
				if (defaultToggle.isChecked()) {
					address2.isDefault = "Y";
				} else {
					address2.isDefault = "N";
				}
				address2.detailAddress = detailEdit.getText().toString();
				address2.postcode = zipEdit.getText().toString();
				address2.receiverName = nameEdit.getText().toString();
				address2.receiverTel = phoneEdit.getText().toString();
				address2.identity = editingAddress.identity;
				System.out.println();
				// Comparing on the constant side keeps equals from throwing on null. With no known
				// default, the edited address's own identity is sent as defaultId.
				if ("".equals(defaultAddressId)
						|| "null".equals(defaultAddressId)
						|| defaultAddressId == null) {
					defaultAddressId = editingAddress.identity;
				}
				address2.defaultId = defaultAddressId;
				// The checks run only after the object is built and stop at the first failure with
				// nothing sent, in this order: name, phone, area, detail, postcode.
				if (TextUtils.isEmpty(nameEdit.getText().toString())) {
					showToast("请输入收件人！");
					return;
				}
				if (TextUtils.isEmpty(phoneEdit.getText().toString())) {
					showToast("请输入联系方式！");
					return;
				}

				if ("".equals(address2.area)) {
					showToast("请选择所在地区");
					return;
				}
				if (TextUtils.isEmpty(detailEdit.getText().toString())) {
					showToast("请输入详情地址！");
					return;
				}

				// The postcode must be exactly six characters long: 10001 is rejected and 100010
				// passes.
				if (TextUtils.isEmpty(zipEdit.getText().toString())) {
					showToast("请输入邮编！");
					return;
				}else if (zipEdit.getText().toString().length()!=6) {
					
					showToast("请输入正确的邮编");
					return;
				}
				showLoading("");
				// The reply arrives through onResponse under the upadr URL, where success shows a
				// toast and closes the screen.
				addressApi.updateAddress(address2);
				addressApi.addResponseListener(this);
			} else if (getIntent().getStringExtra("TAG").equals("add")) {
				// Unlike update, the picked province, city and area names are sent as they stand,
				// with no fallback.
				ADDRESS address = new ADDRESS();
				address.area = areaName;
				address.city = cityName;
				address.country = "中国";
				address.province = provinceName;
				if (defaultToggle.isChecked()) {
					address.isDefault = "Y";
				} else {
					address.isDefault = "N";
				}
				address.detailAddress = detailEdit.getText().toString();
				address.postcode = zipEdit.getText().toString();
				address.receiverName = nameEdit.getText().toString();
				address.receiverTel = phoneEdit.getText().toString();

				if (TextUtils.isEmpty(nameEdit.getText().toString())) {
					showToast("请输入收件人！");
					return;
				}
				if (TextUtils.isEmpty(phoneEdit.getText().toString())) {
					showToast("请输入联系方式！");
					return;
				}

				if ("".equals(address.area)) {
					showToast("请选择所在地区");
					return;
				}
				if (TextUtils.isEmpty(detailEdit.getText().toString())) {
					showToast("请输入详情地址！");
					return;
				}
				
				if (TextUtils.isEmpty(zipEdit.getText().toString())) {
					showToast("请输入邮编！");
					return;
				}else if (zipEdit.getText().toString().length()!=6) {					
					showToast("请输入正确的邮编");
					return;
				}

				// The first address, when no default exists yet (including the literal text null),
				// is always made the default regardless of the toggle. Otherwise the toggle decides.
				if (defaultAddressId == null || "".equals(defaultAddressId)
						|| "null".equals(defaultAddressId)) {
					address.isDefault = "Y";
					// The toggle is switched on so the screen shows what is being sent.
					defaultToggle.setChecked(true);
					address.defaultId = "";
				} else {
					address.isDefault = defaultToggle.isChecked() ? "Y" : "N";
					address.defaultId = defaultAddressId;
				}

				showLoading("");
				address.userId = getIdentity();
				// The reply comes back through onResponse under the addadr URL.
				addressApi.addAddress(address);
				addressApi.addResponseListener(this);
			}
			break;
		}
		super.onClick(v);
	}
    @Override
	protected void onDestroy() {
		ChildApp.putExtra("ADDRESS", "");
		super.onDestroy();
	}
	protected void initViews() {
		addressApi = new AddressModel(this);
		// defaultAddressId stays empty until this reply is handled in onResponse, so a submit
		// before then takes the no-default branch.
		addressApi.fetchDefaultAddress();
		addressApi.addResponseListener(this);
		nameEdit = (EditText) findViewById(R.id.add_address_name);
		phoneEdit = (EditText) findViewById(R.id.add_address_phone);
		detailEdit = (EditText) findViewById(R.id.add_address_detail);
		zipEdit = (EditText) findViewById(R.id.add_address_zip);
		defaultToggle = (ToggleButton) findViewById(R.id.add_address_default_check);
		anchorLayout = (RelativeLayout) findViewById(R.id.add_address_layout_region);
		regionText = (TextView) findViewById(R.id.add_address_region);
		contentLayout = (LinearLayout) findViewById(R.id.add_address_layout);

		submitButton = (Button) findViewById(R.id.add_address_submit);

		anchorLayout.setOnClickListener(this);
		submitButton.setOnClickListener(this);

		provinceAdapter = new ProvinceListAdapter(this, false);
		if (getIntent().getStringExtra("TAG").equals("update")) {
			// Update mode expects an ADDRESS parcel under the address key.
			editingAddress = (ADDRESS) getIntent().getExtras()
					.getParcelable("address");
			nameEdit.setText(editingAddress.receiverName);
			phoneEdit.setText(editingAddress.receiverTel);
			// The region line joins the three names with no separator.
			regionText.setText(editingAddress.province + editingAddress.city
					+ editingAddress.area);
			detailEdit.setText(editingAddress.detailAddress);
			zipEdit.setText(editingAddress.postcode);
			areaName = editingAddress.area;

			// The default-change listener is attached only when the edited address is already the
			// default.
			if (editingAddress.isDefault.equals("Y")) {
				defaultToggle.setChecked(true);
				defaultToggle
						.setOnCheckedChangeListener(new DefaultAddressCheckListener(
								this));
			}
		}
	}

	@SuppressLint("InflateParams")
	final void showRegionPopup() {
		// A tap while the popup shows only closes it. Otherwise a new popup, RegionModel and
		// province adapter are built and provinces are fetched, so each opening starts again at
		// the province step.
		if (regionPopup != null && regionPopup.isShowing()) {
			regionPopup.dismiss();
		} else {
			showLoading("");
			layoutInflater = LayoutInflater.from(this);
			View popupView = layoutInflater.inflate(R.layout.popup_region,
					null);
			regionApi = new RegionModel(this);
			regionApi.fetchProvinces();
			regionApi.addResponseListener(this);
			popupGrid = (GridView) popupView.findViewById(R.id.popup_grid);
			popupLayout = (LinearLayout) popupView
					.findViewById(R.id.popup_bottom);
			provinceAdapter = new ProvinceListAdapter(this, false);

			popupGrid.setAdapter(provinceAdapter);
			popupGrid
					.setOnItemClickListener(new AddAddressProvinceClickListener(
							this));
			regionPopup = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.WRAP_CONTENT);
			// A background drawable together with setFocusable(true) lets a touch outside the
			// popup or the back key close it.
			regionPopup.setBackgroundDrawable(new BitmapDrawable());
			regionPopup.setAnimationStyle(android.R.style.Animation_Dialog);
			regionPopup.update();
			regionPopup.setFocusable(true);
			regionPopup.setContentView(popupView);
			// The popup drops down right under the region row.
			regionPopup.showAsDropDown(anchorLayout);
		}

	}
}
