/*
 * Runs one riddle level. It shows the riddle text, builds a 24-tile grid of candidate characters
 * (the answer's characters mixed with generated fillers) and lets the player fill answer slots by
 * tapping tiles. Per-level state is held in parallel lists: answer_list keeps the character in
 * each slot, buffer_list keeps the tile index it came from, and error_list keeps indices of
 * non-answer tiles the clear tool may still hide. showQuestion rebuilds all of this and needs
 * initUI to have looked up the views first. Finishing a riddle opens a dialog whose next action
 * may award gold and then moves to the following level; the tip and clear tools spend gold saved
 * through SharePreferenceUtil.
 */
package li.lin.guesspic;

import android.app.Dialog;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.SoundPool;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.mobads.InterstitialAd;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import li.lin.guesscrazy.R;
import li.lin.guesspic.util.AdUtil;
import li.lin.guesspic.util.CreateCharUtil;
import li.lin.guesspic.util.DialogUtil;
import li.lin.guesspic.util.FileUtil;
import li.lin.guesspic.util.HandlerUtil;
import li.lin.guesspic.util.Logger;
import li.lin.guesspic.util.ScreenCapture;
import li.lin.guesspic.util.SharePreferenceUtil;
import li.lin.guesspic.util.ThreadPoolManager;
import li.lin.guesspic.vo.RiddleInfo;
import li.lin.guesspic.widget.MyDialog;
import li.lin.guesspic.widget.MyDialog.OnNextListener;

/**
 * 游戏界面
 */
public class PlayActivity extends AppCompatActivity {
	// 上下文
	private PlayActivity context = this;
	// 线程池管理器
	private ThreadPoolManager pool = ThreadPoolManager.getInstance();
	/**
	 * Plays up to 4 streams at once on the music stream; the four sample ids loaded in initUI are
	 * played here, and it is released in onDestroy.
	 */
	private SoundPool soundPool = new SoundPool(4, AudioManager.STREAM_MUSIC, 0);// 生成soundpool对象
	// 标准答案
	private List<String> sure_list = new ArrayList<String>();
	// 所有待选字
	private List<String> all_list = new ArrayList<String>();
	// 答案上面的textviews
	private List<TextView> answer_tv_list = new ArrayList<TextView>();
	/**
	 * Indexed like all_list, 0 to 23. Used tiles are set INVISIBLE rather than removed, so every
	 * stored index stays valid while a level is shown.
	 */
	private TextView[] textViews = new TextView[24];// 所有待选字tv

	// 用户填写的答案
	private List<String> answer_list = new ArrayList<String>();
	// 文本框中文字对应选择框中文字位置
	private List<Integer> buffer_list = new ArrayList<Integer>();
	// 错误缓存列表
	private List<Integer> error_list = new ArrayList<Integer>();
	// txt中读取的整个文本
	private List<RiddleInfo> list = new ArrayList<RiddleInfo>();

	// 返回按钮
	private ImageView iv_back;
	// 显示关卡数
	private TextView tv_level;
	// 显示当前用户金币数
	private TextView tv_gold;
	// 答案容器
	private LinearLayout ll_answer;
	// 填字框容器
	private LinearLayout ll_selector_0;
	private LinearLayout ll_selector_1;
	private LinearLayout ll_selector_2;
	private LinearLayout ll_selector_3;
	private LinearLayout ll_selector_4;
	// 灯谜内容textview
	private TextView tv_content;
	// 用于显示修改金币后的提示label textview
	private TextView tv_change;
	// 设置 分享 清除 提示图标
	private ImageView iv_setting, iv_share, iv_clear, iv_tip;
	private LinearLayout ll_ad;

	// 存储工具
	private SharePreferenceUtil sharePreferenceUtil;
	// 当前关卡数
	private int level;
	/**
	 * Suffix read from a string resource; the level label is built as "第" + level + level_str.
	 */
	private String level_str;
	// 当前用户金币数
	private int gold;
	// 声音ID
	private int id_click;
	private int id_error;
	private int id_tips;
	private int id_sure;
	private int screenWidth, screenHeight;// 屏幕宽高
	private float density;

	// 百度插屏广告对象
	private InterstitialAd intersAd;

	/**
	 * 移除错误缓存里面的word
	 * 
	 * @param index
	 * @param list
	 */
	private void remove_error_list(int index, List<Integer> list) {
		// The break matters: the size is cached, so removing and then continuing would read past
		// the shortened list. Only the first equal entry is removed.
		int size = list.size();
		for (int i = 0; i < size; i++) {
			if (index == list.get(i)) {
				list.remove(i);
				break;
			}
		}
	}

	/**
	 * 初始化错字字符数组
	 * 
	 * @return
	 */
	private List<Integer> initError() {
		// Collects the index of every tile whose character appears nowhere in the answer, so a
		// filler that happens to match an answer character is excluded. For answer "AB" with tiles
		// A at 3 and B at 17, the result holds the other 22 indices. The shuffle makes the clear
		// tool, which takes from the front, pick at random.
		List<Integer> err_list = new ArrayList<Integer>();
		int size = all_list.size();
		int sure_size = sure_list.size();
		for (int i = 0; i < size; i++) {
			// 为true表示该字属于标准答案
			boolean issure = false;
			for (int j = 0; j < sure_size; j++) {
				if (all_list.get(i).equals(sure_list.get(j))) {
					issure = true;
					break;
				}
			}
			if (!issure) {
				err_list.add(i);
			}
		}
		Collections.shuffle(err_list);
		return err_list;
	}

	/**
	 * 根据关卡显示题目
	 * 
	 * @param id
	 */
	private void showQuestion(int id) {
		try {
			// Levels are 1-based, so level 1 reads list index 0. sure_list and all_list must be
			// rebuilt before initAnswerList, initError and init_tv_answer, which all read them.
			RiddleInfo riddleInfo = list.get(id - 1);
			initSure_list(riddleInfo);
			// 初始化待选字列表
			createfillanswer(riddleInfo.getAnswer());
			initAnswerList();
			// 初始化错字字符数组
			error_list = initError();
			// 填充灯谜内容
			setContent(riddleInfo);
			// 上方填写灯谜文本框显示
			init_tv_answer();
			// 清空待选字区域
			ll_selector_0.removeAllViews();
			ll_selector_1.removeAllViews();
			ll_selector_2.removeAllViews();
			ll_selector_3.removeAllViews();
			// 添加所有待选字
			addTextViewAll();
		} catch (Exception e) {
			// Any exception, such as a level beyond the riddle list, is only printed; steps that
			// already ran keep their effect.
			e.printStackTrace();
		}
	}

	/**
	 * 初始化答案容器和移动列表
	 */
	private void initAnswerList() {
		// One entry per answer character. An empty string marks an empty slot, and 0 in
		// buffer_list is only a placeholder until a tile fills that slot.
		answer_list = new ArrayList<String>();
		buffer_list = new ArrayList<Integer>();
		int size = sure_list.size();
		for (int i = 0; i < size; i++) {
			answer_list.add("");
			buffer_list.add(0);
		}
	}

	/**
	 * 添加TextView
	 */
	private void addTextViewAll() {
		// The count of 24 matches textViews and the total built by createfillanswer: six tiles per
		// row across four rows.
		for (int x = 0; x < 24; x++) {
			if (x < 6) {
				addTextView(ll_selector_0, x);
			} else if (x < 12) {
				addTextView(ll_selector_1, x);
			} else if (x < 18) {
				addTextView(ll_selector_2, x);
			} else if (x < 24) {
				addTextView(ll_selector_3, x);
			}
		}
	}

	/**
	 * 添加TextView
	 */
	private void addTextView(LinearLayout ll_selector, final int index) {
		// Each tile inflates its own layout, and its TextView is kept in textViews so the slot,
		// tip and clear handlers can hide or show it by index.
		View show = View.inflate(context, R.layout.textview_layout, null);
		textViews[index] = (TextView) show.findViewById(R.id.tv_single_item);
		textViews[index].setText(all_list.get(index));
		textViews[index].setBackgroundResource(R.drawable.daan);

		textViews[index].setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				if (sharePreferenceUtil.get_music())// 是否需要播放音效
				{
					soundPool.play(id_click, 1, 1, 1, 0, 1);
				}
				// The tap fills the first slot whose displayed text is empty: it hides the tile,
				// records the character and tile index, and drops the index from error_list so the
				// clear tool cannot target a placed tile. If every slot is full, nothing is
				// placed, but the check below still runs.
				int size = answer_tv_list.size();
				for (int i = 0; i < size; i++) {
					if (!answer_tv_list.get(i).getText().equals("")) {
						continue;
					}
					textViews[index].setVisibility(View.INVISIBLE);
					answer_list.set(i, all_list.get(index));
					buffer_list.set(i, index);
					answer_tv_list.get(i).setText(all_list.get(index));
					remove_error_list(index, error_list);
					break;
				}
				// An empty slot adds nothing to result_answer, so the lengths normally differ
				// until every slot is filled. For answer "AB" with one slot filled, the lengths
				// are 2 and 1 and the method returns. A full but wrong answer plays the error
				// sound.
				String sure_answer = "";
				String result_answer = "";
				for (int i = 0; i < size; i++) {
					sure_answer = sure_answer + sure_list.get(i);
					result_answer = result_answer + answer_list.get(i);
				}
				if (sure_answer.length() != result_answer.length()) {
					return;
				}
				if (result_answer.equals(sure_answer)) {
					if (sharePreferenceUtil.get_music())// 是否需要播放音效
					{
						soundPool.play(id_sure, 1, 1, 1, 0, 1);
					}
					MyDialog myDialog = new MyDialog(PlayActivity.this,
							R.style.selectorDialog);
					myDialog.setOnNextListener(new OnNextListener() {

						@Override
						public void OnNext(final Dialog dialog) {
							// After a 100 ms delay the dialog is dismissed, the reward check runs
							// and the next riddle is loaded.
							handler.postDelayed(new Runnable() {

								@Override
								public void run() {
									dialog.dismiss();
									int byid = sharePreferenceUtil.getbylevel();
									// The stored level is the last one rewarded, so gold is given
									// only for the next level in order. With a stored 4, finishing
									// level 5 gives +30 and stores 5; replaying level 3 gives
									// nothing.
									if (level == byid + 1) {
										gold = gold + 30;
										sharePreferenceUtil.setGold(gold);
										tv_gold.setText(gold + "");
										sharePreferenceUtil.setBylevel(level);
										HandlerUtil.updateNum(handler, gold,
												"+30", tv_change, tv_gold);
									}
									// After the last riddle the game starts again at level 1.
									level = level % list.size() + 1;
									tv_level.setText("第" + level + level_str);
									showQuestion(level);
								}
							}, 100);
						}
					});
					myDialog.show();

				} else {
					if (sharePreferenceUtil.get_music())// 是否需要播放音效
					{
						soundPool.play(id_error, 1, 1, 1, 0, 1);
					}
				}

			}
		});
		ll_selector.addView(show);
	}

	/**
	 * 初始化答案
	 */
	private void init_tv_answer() {
		// One slot view is built per answer character, and answer_tv_list is replaced so its
		// indices match answer_list and buffer_list.
		ll_answer.removeAllViews();
		answer_tv_list = new ArrayList<TextView>();
		int size = sure_list.size();
		for (int s = 0; s < size; s++) {
			View showanswer = View
					.inflate(context, R.layout.show_answer_textview, null);
			TextView tv_answer = (TextView) showanswer
					.findViewById(R.id.tv_answer);
			tv_answer.setBackgroundResource(R.drawable.answer);
			final int position = s;
			tv_answer.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View arg0) {
					// Tapping a filled slot gives its tile back. A character not in the answer
					// returns its tile index to error_list so the clear tool can hide it again.
					// Tapping an empty slot does nothing.
					if (!tv_answer.getText().toString().trim().equals("")) {
						String clickword = answer_list.get(position);
						// 不是标准答案
						if (!isSure(clickword)) {
							add_error_list(buffer_list.get(position),
									error_list);
						}
						answer_list.set(position, "");
						// The tile index must be read before the next line resets it to 0.
						textViews[buffer_list.get(position)]
								.setVisibility(View.VISIBLE);
						buffer_list.set(position, 0);
						tv_answer.setText("");
					}
				}
			});
			answer_tv_list.add(tv_answer);
			ll_answer.addView(showanswer);
		}
	}

	/**
	 * 判断点击的文字是不是正确答案
	 * 
	 * @return true false
	 */
	private boolean isSure(String word) {
		// Matches against every answer character, in line with initError, so a filler that equals
		// an answer character is never put back into error_list.
		int size = sure_list.size();
		for (int x = 0; x < size; x++) {
			if (word.equals(sure_list.get(x))) {
				return true;
			}
		}
		return false;

	}

	/**
	 * 设置关卡问题
	 * 
	 * @param riddleInfo
	 */
	private void setContent(RiddleInfo riddleInfo) throws Exception {
		tv_content.setText(riddleInfo.getContent());
	}

	/**
	 * 初始化标准答案数组
	 * 
	 * @param riddleInfo
	 */
	private void initSure_list(RiddleInfo riddleInfo) {
		sure_list = new ArrayList<String>();
		// Splits the answer into one-character strings by UTF-16 index: "ABC" becomes ["A", "B",
		// "C"].
		String anwser = riddleInfo.getAnswer();
		int size = anwser.length();
		for (int j = 0; j < size; j++) {
			sure_list.add(anwser.substring(j, j + 1));
		}
	}

	/**
	 * 创建候选答案
	 */
	private void createfillanswer(String answer) {
		all_list = new ArrayList<String>();// 初始化
		// Fillers make up the rest of the 24 tiles. A 4-character answer gets 20 generated
		// characters, then its own 4, and all 24 are shuffled.
		int size = 24 - answer.length();
		for (int j = 0; j < size; j++) {// 生成干扰汉字
			String word = CreateCharUtil.CreateChar();
			all_list.add(word);
		}
		int answer_size = answer.length();
		for (int x = 0; x < answer_size; x++) {// 添加正确汉字
			all_list.add(answer.substring(x, x + 1));
		}
		Collections.shuffle(all_list);// 打乱
	}

	/**
	 * 初始化控件
	 * 
	 */
	private void initUI() {
		screenWidth = getResources().getDisplayMetrics().widthPixels;// 获取屏幕宽
		screenHeight = getResources().getDisplayMetrics().heightPixels;// 获取屏幕高
		density = getResources().getDisplayMetrics().density;
		sharePreferenceUtil = new SharePreferenceUtil(context);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
				WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);// 保持屏幕常开

		iv_back = (ImageView) findViewById(R.id.iv_back);
		tv_level = (TextView) findViewById(R.id.tv_level);
		gold = sharePreferenceUtil.getGold();
		iv_setting = (ImageView) findViewById(R.id.iv_setting);
		ll_answer = (LinearLayout) findViewById(R.id.ll_answer);
		tv_content = (TextView) findViewById(R.id.tv_content);
		tv_change = (TextView) findViewById(R.id.tv_change);
		RelativeLayout.LayoutParams rp = (RelativeLayout.LayoutParams) tv_content
				.getLayoutParams();
		// The riddle text becomes a square half the screen width; a 1080 px wide screen gives 540
		// × 540.
		rp.width = screenWidth / 2;
		rp.height = screenWidth / 2;
		tv_content.setLayoutParams(rp);
		iv_share = (ImageView) findViewById(R.id.iv_share);
		iv_clear = (ImageView) findViewById(R.id.iv_clear);
		iv_tip = (ImageView) findViewById(R.id.iv_tip);

		ll_selector_0 = (LinearLayout) findViewById(R.id.ll_selector_0);
		ll_selector_1 = (LinearLayout) findViewById(R.id.ll_selector_1);
		ll_selector_2 = (LinearLayout) findViewById(R.id.ll_selector_2);
		ll_selector_3 = (LinearLayout) findViewById(R.id.ll_selector_3);
		tv_gold = (TextView) findViewById(R.id.tv_gold);
		tv_gold.setText(gold + "");

		iv_tip.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (sharePreferenceUtil.get_music())// 是否需要播放音效
				{
					soundPool.play(id_tips, 1, 1, 1, 0, 1);
				}
				// The tip does nothing once every slot is filled. Otherwise it costs 100 gold and
				// is refused with a toast when gold is below 100; 130 gold leaves 30.
				boolean isfull = true;
				int size = answer_list.size();
				for (int i = 0; i < size; i++) {
					if (answer_list.get(i).equals("")) {
						isfull = false;
						break;
					}
				}
				if (isfull) {
					return;
				}
				int chazhi = gold - 100;
				if (chazhi < 0) {
					Toast.makeText(context,
							getResources().getString(R.string.tool_tips),
							Toast.LENGTH_SHORT).show();
					return;
				} else {
					gold = chazhi;
					sharePreferenceUtil.setGold(gold);
					tv_gold.setText(gold + "");
					HandlerUtil.updateNum(handler, gold, "-100", tv_change,
							tv_gold);
				}

				// 尚未填写的答案位置
				List<Integer> empty_list = new ArrayList<Integer>();
				int size1 = answer_list.size();
				for (int x = 0; x < size1; x++) {
					if (answer_list.get(x).equals("")) {
						empty_list.add(x);
					}
				}
				if (empty_list.size() > 0) {
					Collections.shuffle(empty_list);
					int clickPosition = empty_list.get(0);
					answer_list.set(clickPosition,
							sure_list.get(clickPosition));
					// findPosition returns the first shown tile with that character, or 0 if none
					// matches.
					int buffer = findPosition(sure_list.get(clickPosition));
					buffer_list.set(clickPosition, buffer);
					textViews[buffer].setVisibility(View.INVISIBLE);
					answer_tv_list.get(clickPosition).setText(
							sure_list.get(clickPosition));
				}

				// The same completion check as a tile tap, because the tip may fill the last slot.
				String sure_answer = "";
				String result_answer = "";
				for (int i = 0; i < sure_list.size(); i++) {
					sure_answer = sure_answer + sure_list.get(i);
					result_answer = result_answer + answer_list.get(i);
				}
				if (sure_answer.length() != result_answer.length()) {
					return;
				}
				if (!result_answer.equals(sure_answer)) {
					if (sharePreferenceUtil.get_music())// 是否需要播放音效
					{
						soundPool.play(id_error, 1, 1, 1, 0, 1);
					}
				} else {
					if (sharePreferenceUtil.get_music())// 是否需要播放音效
					{
						soundPool.play(id_sure, 1, 1, 1, 0, 1);
					}

					MyDialog myDialog = new MyDialog(PlayActivity.this,
							R.style.selectorDialog);
					myDialog.setOnNextListener(new OnNextListener() {

						@Override
						public void OnNext(final Dialog dialog) {
							handler.postDelayed(new Runnable() {

								@Override
								public void run() {
									dialog.dismiss();
									int byid = sharePreferenceUtil.getbylevel();
									if (level == byid + 1) {
										gold = gold + 30;
										sharePreferenceUtil.setGold(gold);
										tv_gold.setText(gold + "");
										sharePreferenceUtil.setBylevel(level);
										HandlerUtil.updateNum(handler, gold,
												"+30", tv_change, tv_gold);
									}
									level = level % list.size() + 1;
									tv_level.setText("第" + level + level_str);
									showQuestion(level);
								}
							}, 100);
						}
					});
					myDialog.show();
				}
			}
		});

		iv_share.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// The capture call runs before the intent is built. The share intent attaches the
				// path read from sharePreferenceUtil as an image/jpeg stream and opens a chooser.
				ScreenCapture screenCapture = new ScreenCapture();
				screenCapture.GetandSaveCurrentImage(context);
				Intent shareIntent = new Intent(Intent.ACTION_SEND);
				shareIntent.putExtra(
						Intent.EXTRA_STREAM,
						Uri.fromFile(new File(sharePreferenceUtil
								.getScreenCaptureFile())));
				shareIntent.setType("image/jpeg");
				startActivity(Intent.createChooser(shareIntent, ""));
			}
		});

		iv_clear.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// The clear tool costs 40 gold and hides one random tile whose character is not in
				// the answer. When no such tile is left, it returns without charging.
				if (error_list.isEmpty()) {
					return;
				}
				// Gold is charged only after remove_word hides a tile: 50 gold leaves 10, while 30
				// gold is refused with a toast.
				int chazhi = gold - 40;
				if (chazhi < 0) {
					Toast.makeText(context,
							getResources().getString(R.string.tool_clear),
							Toast.LENGTH_SHORT).show();
					return;
				} else {
					remove_word(1, error_list);
					gold = chazhi;
					tv_gold.setText(gold + "");
					sharePreferenceUtil.setGold(gold);
					HandlerUtil.updateNum(handler, gold, "-40", tv_change,
							tv_gold);
				}
			}
		});

		iv_back.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});

		iv_setting.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				DialogUtil.setting_dialog(PlayActivity.this, sharePreferenceUtil);
			}
		});

		// 广告容器
		ll_ad = (LinearLayout) findViewById(R.id.ll_ad);

		try {
			// Loads four samples from assets. If any step throws, the rest are skipped and their
			// ids keep the default 0.
			AssetFileDescriptor afd4 = getAssets().openFd("click.png");
			afd4.getFileDescriptor();
			id_click = soundPool.load(afd4, 1);// 获得声音
			afd4.close();
			AssetFileDescriptor afd1 = getAssets().openFd("error.png");
			afd1.getFileDescriptor();
			id_error = soundPool.load(afd1, 1);// 获得声音
			afd1.close();
			AssetFileDescriptor afd2 = getAssets().openFd("sure.png");
			afd2.getFileDescriptor();
			id_sure = soundPool.load(afd2, 1);// 获得声音
			afd2.close();

			AssetFileDescriptor afd3 = getAssets().openFd("tips.png");
			afd3.getFileDescriptor();
			id_tips = soundPool.load(afd3, 1);// 获得声音
			afd3.close();
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * 增加错误缓存容器
	 * 
	 * @param index
	 */
	private void add_error_list(int index, List<Integer> list) {
		// Shuffling after adding keeps the list in random order, so the clear tool still picks a
		// random tile.
		list.add(index);// 将用户已选文字放到错误容器中
		Collections.shuffle(list);// 将错误容器中的文字打乱顺序
	}

	/**
	 * 删除指定数量的文字
	 * 
	 * @param num
	 * @param list
	 */
	private void remove_word(int num, List<Integer> list) {
		// Hides the first num tiles, then removes the front entry num times; each removal shifts
		// the list, so both loops cover the same entries. When num exceeds the list size, nothing
		// changes.
		if (num > list.size()) {
			return;
		}

		for (int i = 0; i < num; i++) {
			int remove = list.get(i);
			textViews[remove].setVisibility(View.INVISIBLE);
		}
		for (int i = 0; i < num; i++) {
			list.remove(0);
		}
	}

	/**
	 * Linear search through all_list. The first shown match wins, so a tile that is already placed
	 * is passed over; with no shown match the last match is returned.
	 */
	public int findPosition(String word) {
		// If "A" sits on tiles 2 and 9 and tile 2 is hidden, the loop passes 2 and stops at 9 with
		// 9. If both are hidden, it also returns 9.
		int size = all_list.size();
		int result = 0;
		for (int i = 0; i < size; i++) {
			if (word.equals(all_list.get(i))) {
				result = i;
				if (textViews[i].getVisibility() == View.VISIBLE) {
					break;
				}
			}
		}
		return result;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// initUI must run before showQuestion, because it sets up the views and
		// sharePreferenceUtil. The riddle list is also loaded first and its size stored as the
		// level count. The start level comes from the intent and defaults to 1.
		super.onCreate(savedInstanceState);
		MyApp.getInstance().addActvity(context);
		setContentView(R.layout.play);
		initUI();
		// 读取miyu.txt数据
		String result = FileUtil.getString(getApplicationContext(), "miyu.txt");
		Logger.d(PlayActivity.class.getSimpleName(), result);
		list = FileUtil.getRiddle(result);
		sharePreferenceUtil.setLevel(list.size());
		AdUtil.addBaiduAdView(ll_ad, PlayActivity.this);
		// 初始化当前关数
		level = getIntent().getIntExtra("click_level", 1);
		level_str = getResources().getString(R.string.level);
		tv_level.setText("第" + level + level_str);
		showQuestion(level);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Frees the sound samples loaded in initUI.
		soundPool.release();
	}

	/**
	 * handleMessage is empty; the handler is used for the delayed next-level step and is passed to
	 * HandlerUtil.updateNum.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
		}
	};
}
