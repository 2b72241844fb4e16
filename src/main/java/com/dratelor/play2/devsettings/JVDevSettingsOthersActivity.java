/*
 * Shows two device switches and toggles them by resending the device's whole image parameter set.
 * On startup it reads connection details from the intent, builds the two rows, shows a dialog and
 * posts message 100, which sends an image_get_param command on connection mIndex. Replies arrive
 * in onHandler as message 225 with a JSON payload: a get reply fills every cached image field and
 * both switch states, and a set reply triggers a fresh get. A row tap sends image_set_param with
 * all cached values and one flag inverted, so a get reply must have been parsed first.
 */
package com.dratelor.play2.devsettings;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.draneto.CloudSee.play2.R;
import com.dratelor.base.utils.MyLog;
import com.dratelor.base.view.TopBarLayout;
import com.dratelor.play.devsettings.DevConfig;
import com.dratelor.play.devsettings.DevSettingsAdapter;
import com.dratelor.play2.tools.PlayUtil;
import com.dratelor.play2.tools.RegularUtil;

import java.util.ArrayList;

import org.json.JSONObject;

/**
* @ Package_name : com.dratelor.play2.devsettings 
* @ Description : 其他设置
*/
public class JVDevSettingsOthersActivity extends DevSettingsBaseActivity implements AdapterView.OnItemClickListener {

	private TopBarLayout topBarLayout;
	private ListView listView;
	private DevSettingsAdapter mAdapter;
	String[] mOptions; 
	private ArrayList<DevConfig> optionsList;
	private String[] mTitles, mTags;
	private int[] itemType;
	/**
	 * dev_user and dev_pwd go into the digest of every command; mName is only the top bar title.
	 */
	private String mName, dev_user, dev_pwd;
	/**
	 * bSTSup controls whether row 0 is visible, and bMISup controls row 1.
	 */
	private boolean bMISup, bSTSup;
	
	/**
	 * 图像参数
	 */
	private int contrast, brightness, saturation, sharpen, fluency, definition, noise, smear, exposureMode,
	rotate, exposureMax, exposureMin, antiflick, light;
	private String scene, daynightMode, dayStart, dayEnd;
	private boolean bEnableAWB, bEnableMI, bEnableST, bEnableNoC, 
	bEnableWDynamic, bAutoLowFrameEn, bNightOptimization, bDefogging, bStarlight, 
	bAutogain, bBLC, bDistortionCorrection, bDigitalstabilize;
	/**
	 * Set only after parseGetImageParam has filled the cached fields. Without this guard, a set
	 * command would carry the zero, empty and false defaults in place of the device's values.
	 */
	private boolean bImageParamLoaded;
	
	
	@Override
	protected void initSettings() {
		mName = getIntent().getStringExtra("name");
		dev_user = getIntent().getStringExtra("dev_user");
		dev_pwd = getIntent().getStringExtra("dev_pwd"); 
		bMISup = getIntent().getBooleanExtra("bMISup", false);
		bSTSup = getIntent().getBooleanExtra("bSTSup", false);
		// Connection index passed to every PlayUtil.octSendString call; it defaults to 0 when the
		// extra is absent.
		mIndex = getIntent().getIntExtra("connectIndex", 0);
		mOptions = getResources().getStringArray(R.array.array_others_option);
		mTitles = getResources().getStringArray(R.array.array_devset_others);
		// itemType has two entries and setDevDirection indexes it by title position, so a title
		// array longer than two throws ArrayIndexOutOfBoundsException.
		itemType = new int[]{1, 1};
		/*
		 * 摆放方向, 镜像翻转
		 */
		mTags = new String[]{"others_upanddown", "others_mirror"};
		// Must run before the adapter is built, because it creates optionsList.
		setDevDirection();
		mAdapter = new DevSettingsAdapter(this, optionsList);
		
		/*
		 * 获取图像参数
		 */
		createDialog("", true);
		// The dialog stays up until a get reply is parsed or the reply handling throws.
		handler.sendEmptyMessage(100); 
	}

	private void setDevDirection() {
		optionsList = new ArrayList<DevConfig>();
		for(int i=0; i<mTitles.length; i++) {
			DevConfig config = new DevConfig();
			config.setTitlePara(mTitles[i]);
			config.setItemType(itemType[i]);
			config.setEnable(true);
			// Every switch starts off and takes the device's value only once the get reply
			// arrives.
			config.setSwitchOn(false);
			// Row 0 maps to bEnableST and row 1 to bEnableMI. parseGetImageParam and onItemClick
			// use the same mapping.
			if (i == 0) {
				config.setHide(!bSTSup);
			} else {
				config.setHide(!bMISup);
			}
			optionsList.add(config);
		}
	}

	@Override
	protected void initUi() {
		setContentView(R.layout.activity_devsettings_main);
		topBarLayout = getTopBarView();
		topBarLayout.setTopBar(R.drawable.selector_back_icon, -1, mName, this);
		listView = (ListView) findViewById(R.id.devsettings_main_listview);
		listView.setAdapter(mAdapter);
		listView.setOnItemClickListener(this);
	}

	@Override
	protected void saveSettings() {
		
	}

	@Override
	protected void freeMe() {
		
	}

	@Override
	public void onClick(View v) {
		int i = v.getId();

		// left_btn belongs to the top bar, which initUi wires to this listener.
		if (i == R.id.left_btn) {
			finish();

		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// After a set, the dialog is closed by the follow-up get reply: set reply, then message
		// 100, then get, then parse.
		createDialog("", true);
		// Position 0 passes false, so ST is inverted. Any other position passes true, so MI is
		// inverted.
		setImageAbilityInfo( position == 0 ? false : true );
	}

	@Override
	public void onHandler(int what, int arg1, int arg2, Object obj) {
		// Every message is logged before dispatch.
		MyLog.e(getLocalClassName(), "what = " + what + " arg1 = " + arg1 + " arg2 = " + arg2 + " obj = " + obj);
		switch (what) {
		case 100:
			getImageParamInfo();
			break;
		case 225:
			try {
				// An empty payload is ignored, and any open dialog stays up.
				if( obj == null || "".equalsIgnoreCase(obj.toString()) ) {
					break;
				}
				JSONObject allObj = new JSONObject(obj.toString());
				// A missing "method" key makes getString throw. The outer catch then closes the
				// dialog.
				if( "image_get_param".equals(allObj.getString("method") ) ) {
					try {
						// Exceptions caught here do not close the dialog; only the outer catch
						// does.
						parseGetImageParam(allObj.getString("result")); 
					} catch (Exception e) {
						e.printStackTrace();
					} 
				}else if ("image_set_param".equals(allObj.getString("method") ) ) {
					try {
						// Re-reading after a set makes the switches show what the device now
						// reports.
						handler.sendEmptyMessage(100); 
					} catch (Exception e) {
						e.printStackTrace();
					} 
				}
			} catch (Exception e) {
				dismissDialog();
				e.printStackTrace();
			}
			break; 
		default:
			break;
		}
    	// The base class still receives every message, including the ones handled above.
    	super.onHandler(what, arg1, arg2, obj);
	}
	
	/**
	 * 解析获取图像参数
	 */
	private void parseGetImageParam(String msg){
		// An empty result closes the dialog and leaves bImageParamLoaded unchanged.
		if( TextUtils.isEmpty(msg) ) {
			dismissDialog();
			return;
		}
		/*
		 * 图像参数
		 */
		com.alibaba.fastjson.JSONObject jsonResult = com.alibaba.fastjson.JSONObject.parseObject(
				msg.toString());
		// Each absent key falls back to 0, an empty string or false. Those values are sent back
		// unchanged on the next set.
		contrast = jsonResult.containsKey("contrast") ? jsonResult.getInteger("contrast") : 0;
		brightness = jsonResult.containsKey("brightness") ? jsonResult.getInteger("brightness") : 0;
		saturation = jsonResult.containsKey("saturation") ? jsonResult.getInteger("saturation") : 0;
		sharpen = jsonResult.containsKey("sharpen") ? jsonResult.getInteger("sharpen") : 0;
		fluency = jsonResult.containsKey("fluency") ? jsonResult.getInteger("fluency") : 0;
		definition = jsonResult.containsKey("definition") ? jsonResult.getInteger("definition") : 0;
		noise = jsonResult.containsKey("noise") ? jsonResult.getInteger("noise") : 0;
		smear = jsonResult.containsKey("smear") ? jsonResult.getInteger("smear") : 0;
		exposureMode = jsonResult.containsKey("exposureMode") ? jsonResult.getInteger("exposureMode") : 0;
		exposureMax = jsonResult.containsKey("exposureMax") ? jsonResult.getInteger("exposureMax") : 0;
		exposureMin = jsonResult.containsKey("exposureMin") ? jsonResult.getInteger("exposureMin") : 0;
		antiflick = jsonResult.containsKey("antiflick") ? jsonResult.getInteger("antiflick") : 0;
		light = jsonResult.containsKey("light") ? jsonResult.getInteger("light") : 0;
		rotate = jsonResult.containsKey("rotate") ? jsonResult.getInteger("rotate") : 0;
		scene = jsonResult.containsKey("scene") ? jsonResult.getString("scene") : "";
		daynightMode = jsonResult.containsKey("daynightMode") ? jsonResult.getString("daynightMode") : "";
		dayStart = jsonResult.containsKey("dayStart") ? jsonResult.getString("dayStart") : "";
		dayEnd = jsonResult.containsKey("dayEnd") ? jsonResult.getString("dayEnd") : "";
		bEnableAWB = jsonResult.containsKey("bEnableAWB") ? jsonResult.getBoolean("bEnableAWB") : false;
		bEnableMI = jsonResult.containsKey("bEnableMI") ? jsonResult.getBoolean("bEnableMI") : false;
		bEnableST = jsonResult.containsKey("bEnableST") ? jsonResult.getBoolean("bEnableST") : false;
		bEnableNoC = jsonResult.containsKey("bEnableNoC") ? jsonResult.getBoolean("bEnableNoC") : false;
		bEnableWDynamic = jsonResult.containsKey("bEnableWDynamic") ? jsonResult.getBoolean("bEnableWDynamic") : false;
		bAutoLowFrameEn = jsonResult.containsKey("bAutoLowFrameEn") ? jsonResult.getBoolean("bAutoLowFrameEn") : false;
		bNightOptimization = jsonResult.containsKey("bNightOptimization") ? jsonResult.getBoolean("bNightOptimization") : false;
		bDefogging = jsonResult.containsKey("bDefogging") ? jsonResult.getBoolean("bDefogging") : false;
		bStarlight = jsonResult.containsKey("bStarlight") ? jsonResult.getBoolean("bStarlight") : false;
		bAutogain = jsonResult.containsKey("bAutogain") ? jsonResult.getBoolean("bAutogain") : false;
		bBLC = jsonResult.containsKey("bBLC") ? jsonResult.getBoolean("bBLC") : false;
		bDistortionCorrection = jsonResult.containsKey("bDistortionCorrection") ? jsonResult.getBoolean("bDistortionCorrection") : false;
		bDigitalstabilize = jsonResult.containsKey("bDigitalstabilize") ? jsonResult.getBoolean("bDigitalstabilize") : false;
		
		// Only these two flags are shown; all other fields are kept solely so a later set can send
		// them back.
		optionsList.get(0).setSwitchOn(bEnableST);
		optionsList.get(1).setSwitchOn(bEnableMI);
		bImageParamLoaded = true;
		mAdapter.notifyDataSetChanged(optionsList);
		dismissDialog();
	}
	
	/**
	 * 获取图像参数
	 */
	private void getImageParamInfo() {
		// The digest hashes the plain concatenation of user, method name and password. For
		// example, user "u" and password "p" give "uimage_get_paramp".
		String jiamiStr = dev_user + "image_get_param" + dev_pwd;
		String md5Str = RegularUtil.hashKeyForDisk(jiamiStr);
		String cmdStr = "{\"method\":\"image_get_param\",\"param\":{\"channelid\":0},"
				+ "\"user\":{\"digest\":\"" + md5Str + "\","
				+ "\"name\":\"" + dev_user + "\"}}";
		// The reply returns through onHandler as message 225.
		PlayUtil.octSendString(mIndex, cmdStr);
	}
	
	/**
	 * 设置图像参数，切换镜像或上下翻转其中一项
	 * @param isMirror 镜像翻转
	 */
	private void setImageAbilityInfo( boolean isMirror ) {
		// Before the first parse, a tap only requests the parameters and does not toggle anything,
		// so the user must tap again.
		if (!bImageParamLoaded) {
			handler.sendEmptyMessage(100);
			return;
		}
		String jiamiStr = dev_user + "image_set_param" + dev_pwd;
		String md5Str = RegularUtil.hashKeyForDisk(jiamiStr);
		String cmdStr = PlayUtil.assemblyImageParamStr(md5Str, dev_user, contrast, brightness,
				saturation, sharpen, fluency, definition, noise, smear, exposureMode, exposureMax,
				exposureMin, antiflick, light, rotate, scene, daynightMode, dayStart, dayEnd, bEnableAWB, 
				isMirror ? !bEnableMI : bEnableMI, isMirror ? bEnableST : !bEnableST, 
				bEnableNoC, bEnableWDynamic, bAutoLowFrameEn, bNightOptimization, 
				bDefogging, bStarlight, bAutogain, bBLC, bDistortionCorrection, bDigitalstabilize);
		PlayUtil.octSendString(mIndex, cmdStr); 
	}
	
}
