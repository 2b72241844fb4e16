/*
 * Feeds a RecyclerView that shows one question header followed by its answers, loading further
 * answers in pages. setDetailsList replaces all state from a details bean. onBindViewHolder sends
 * position 0 to the header holder and every later position to doContent. When a row near the end
 * is bound, it increments currentPage and posts JVNoticeEvent(25) on the EventBus; the next page
 * comes back through add. isLoading and moreDataToLoad gate those requests. Row clicks and like
 * taps go out through MyItemClickListener, and updateFavIcon applies a like result and returns the
 * row to refresh.
 */
package com.dratelor.dynamic;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.draneto.CloudSee.customer.R;
import com.dratelor.bean.InterlocutionDetailsBean;
import com.dratelor.bean.JVNoticeEvent;
import com.dratelor.commons.DateTimeUtil;
import com.dratelor.person.view.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class InterlocutionDetailsAdapter extends RecyclerView.Adapter {
	/**
	 * Rows from the end within which binding triggers the next page.
	 */
	public final int DEFAULT_PAGE_SIZE = 5;

	private MyItemClickListener mItemClickListener;
	private final int TYPE_DETAILS_HEAD = 0, TYPE_DETAILS_COMMENT = 1; // 头部Type,评论Type
	/**
	 * Full page size: a page with exactly this many answers keeps paging on, and any other count
	 * turns it off in add.
	 */
	private final int LOAD_ALARM_SIZE = 10;
	private ArrayList<InterlocutionDetailsBean.AnswerListBean> mDetailsList; // 回答列表数据
	/**
	 * Page number read through getPage; starts at 1 and is incremented before each load event is
	 * posted.
	 */
	private int currentPage = 1;
	/**
	 * Set when a load event is posted and cleared only by add, so repeated binds near the bottom
	 * post a single request.
	 */
	private boolean isLoading;
	private boolean moreDataToLoad;

	private final Object mLock = new Object();
	private Context mContext;
	private String title;
	private String description;
	private String userName;
	private String creatTime;
	private String userPortraitUrl;
	private int answerAmt;
	/**
	 * Stops the header WebView reloading the same HTML on every rebind; setDetailsList clears it
	 * so new data loads once.
	 */
	private boolean isLoadWeb = false;
	/**
	 * Static, so every adapter instance shares these; the view is reassigned whenever a header
	 * holder is created.
	 */
	public static int attentionAmt;
	public static TextView details_head_follow;

	public InterlocutionDetailsAdapter(InterlocutionDetailsActivity context) {
		mContext = context;
		mDetailsList = new ArrayList<>();
	}

	@Override
	public int getItemViewType(int position) {
		// Only row 0 is the header; row n shows answer n-1.
		return position == 0 ? TYPE_DETAILS_HEAD : TYPE_DETAILS_COMMENT;
	}

	@Override
	public int getItemCount() {
		//head
		int count = 1;
		// With no answers only the header row exists; 3 answers give 4 rows.
		if (mDetailsList.size() != 0) {
			count = mDetailsList.size() + 1;
		}
		return count;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,
			int viewType) {
		RecyclerView.ViewHolder viewHolder = null;
		View itemView = null;
		switch (viewType) {
		case TYPE_DETAILS_HEAD:
			itemView = View.inflate(mContext, R.layout.item_details_head, null);
			viewHolder = new HeadContentViewHolder(itemView);
			break;
		case TYPE_DETAILS_COMMENT:
			itemView = LayoutInflater.from(parent.getContext()).inflate(
					R.layout.item_details_comment, parent, false);
			viewHolder = new CommentViewHolder(itemView, mItemClickListener);
			break;
		default:
			// Not reached for the two types getItemViewType returns; this path returns a null
			// holder.
			Toast.makeText(mContext, "竟然还有第3种holder", Toast.LENGTH_SHORT)
					.show();
			break;
		}
		return viewHolder;
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		// 判断是否需要加载更多
		if (shouldLoadMoreData(mDetailsList, position)) {
			loadMoreData();
		}

		// 根据不同的type填充数据
		int viewType = getItemViewType(position);
		switch (viewType) {
		case TYPE_DETAILS_HEAD:
			HeadContentViewHolder titleHolder = (HeadContentViewHolder) holder;
			titleHolder.setData(title, description, userPortraitUrl, userName,
					creatTime, answerAmt, attentionAmt);
			break;
		case TYPE_DETAILS_COMMENT:
			doContent(holder, position);
			break;
		default:
			break;
		}
	}

	private void loadMoreData() {
		isLoading = true;
		// Incremented before posting so a handler that reads getPage on receipt gets the page to
		// fetch.
		currentPage++;
		// The event carries no page data; the page number comes from getPage.
		JVNoticeEvent event = new JVNoticeEvent(25);
		EventBus.getDefault().post(event);
	}

	public int getPage(){
		return currentPage;
	}

	private boolean shouldLoadMoreData(
			List<InterlocutionDetailsBean.AnswerListBean> data, int position) {
		// Example: with 10 answers, 10 - 5 = 5, so binding rows 6 to 10 counts as bottom; with 3
		// answers the limit is -2 and every row qualifies.
		boolean isBottom = position > data.size() - DEFAULT_PAGE_SIZE;
		// Same as isBottom && !isLoading && moreDataToLoad.
		return !(!isBottom || isLoading || !moreDataToLoad);
	}

	/**
	 * Lets the host reset or roll back the counter; loadMoreData only ever increments it.
	 */
	public void setCurrentPage(int currentPage){
		this.currentPage = currentPage;
	}

	public void setDetailsList(InterlocutionDetailsBean interlocutionDetailsBean) {
		// The adapter keeps whatever list the bean returns, and add appends to it; the cast throws
		// ClassCastException if that list is not an ArrayList.
		mDetailsList = interlocutionDetailsBean.getAnswerList() != null
				? (ArrayList<InterlocutionDetailsBean.AnswerListBean>) interlocutionDetailsBean.getAnswerList()
				: new ArrayList<InterlocutionDetailsBean.AnswerListBean>();
		userName = interlocutionDetailsBean.getUserNickName();
		creatTime = interlocutionDetailsBean.getCreateTime();
		userPortraitUrl = interlocutionDetailsBean.getUserHeadPortrait();
		title = interlocutionDetailsBean.getTitle();
		description = interlocutionDetailsBean.getDescription();
		answerAmt = interlocutionDetailsBean.getAnswerAmt();
		attentionAmt = interlocutionDetailsBean.getAttentionAmt();
		isLoadWeb = false;
		// A first page of exactly 10 answers turns paging on; any other count leaves
		// moreDataToLoad at its previous value.
		if(mDetailsList != null && mDetailsList.size() == LOAD_ALARM_SIZE){
			moreDataToLoad = true;
		}
		notifyDataSetChanged();
	}

	public void add(ArrayList<InterlocutionDetailsBean.AnswerListBean> newData) {
		synchronized (mLock) {
			isLoading = false;
			// A short or null page stops further requests. isLoading is cleared even for null, so
			// a failed fetch passed as null ends paging instead of retrying.
			moreDataToLoad = (newData != null && newData.size() == LOAD_ALARM_SIZE);
			if (newData != null) {
				mDetailsList.addAll(newData);
			}
			notifyDataSetChanged();
		}
	}

	public void setItemClickListener(MyItemClickListener myItemClickListener) {
		this.mItemClickListener = myItemClickListener;
	}

	class HeadContentViewHolder extends RecyclerView.ViewHolder {
		private WebView details_content_webView;
		private TextView mCreatTime;
		private View details_view_2;
		private View details_view_1;
		private CircleImageView circleImageView;
		private TextView details_Title;
		private TextView details_head_answer;
		private TextView userName;
		private View itemView ;

		public HeadContentViewHolder(View _itemView) {
			super(_itemView);
			this.itemView = _itemView;
			details_Title = (TextView)itemView.findViewById(R.id.details_Title);
			// Writes the static field, so the most recently created header holder's view is the
			// one exposed to other code.
			details_head_follow = (TextView)itemView.findViewById(R.id.details_head_follow);
			details_head_answer= (TextView)itemView.findViewById(R.id.details_head_answer);
			userName = (TextView)itemView.findViewById(R.id.details_userName);
			mCreatTime= (TextView)itemView.findViewById(R.id.details_time);
			circleImageView = (CircleImageView)itemView.findViewById(R.id.details_userName_photo);
			details_content_webView=(WebView)itemView.findViewById(R.id.details_content_webView);
			details_view_1 = itemView.findViewById(R.id.imageView_1);
			details_view_2 = itemView.findViewById(R.id.imageView_2);
			details_content_webView.getSettings().setBlockNetworkImage(false);

			// 设置此属性，可任意比例缩放
			details_content_webView.getSettings().setJavaScriptEnabled(true);
			details_content_webView.getSettings().setUseWideViewPort(true);
			details_content_webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
			details_content_webView.getSettings().setDefaultFontSize(16);
			details_content_webView.setBackgroundColor(Color.parseColor("#ffF2F3F5"));
		}
		public void setData(String title, String description,String userImgUrl,String userNickName,String creatTime, int answerAmt, int attentionAmt) {
			itemView.requestFocus();
			this.details_Title.setText(title);
			details_head_follow.setText(attentionAmt+" 关注");
			details_head_answer.setText(answerAmt+" 回答");
			// Concatenation turns a null time into the text "null".
			mCreatTime.setText(creatTime+"");
			Glide.with(mContext).load(userImgUrl).dontAnimate().placeholder(
					R.drawable.user_ame_photo).into(circleImageView);
			// An empty nickname leaves whatever text the view already had.
			if(!TextUtils.isEmpty(userNickName)){
				userName.setText(userNickName);
			}
			if(!TextUtils.isEmpty(description)){
				if(!isLoadWeb){
					// Loaded once per setDetailsList; isLoadWeb is an adapter field, so it is
					// shared across header holders.
					details_content_webView.loadDataWithBaseURL("", description, "text/html", "utf-8", null);
				}
				isLoadWeb = true;
				details_content_webView.setVisibility(View.VISIBLE);
			}else {
				details_content_webView.setVisibility(View.GONE);
			}
		}
	}
	/**
	 * onItemClick receives the adapter position, header included, and zanComment receives the
	 * answer id whose like area was tapped.
	 */
	public interface MyItemClickListener {
	      void onItemClick(View view,int postion);
		void zanComment(int answerId);
	}

	class CommentViewHolder extends RecyclerView.ViewHolder implements
			View.OnClickListener {
		@BindView(R.id.details_Fabulous)
		ImageView details_Fabulous;
		@BindView(R.id.details_userName_photo)
		CircleImageView details_userName_photo;
		@BindView(R.id.details_userName)
		TextView details_userName;
		@BindView(R.id.details_time)
		TextView details_time;
		@BindView(R.id.details_Fabulous_Number)
		TextView details_Fabulous_Number;
		@BindView(R.id.details_comment_content)
		TextView details_comment_content;

		@BindView(R.id.ll_fabulous_)
		LinearLayout ll_fabulous;

		@BindView(R.id.ll_answer_layout)
		LinearLayout ll_answer;
		@BindView(R.id.ll_answer_1)
		LinearLayout ll_answer_item_1;
		@BindView(R.id.ll_answer_2)
		LinearLayout ll_answer_item_2;
		@BindView(R.id.tv_answer_count)
		TextView tv_answerCnt;
		@BindView(R.id.tv_answer_1)
		TextView tv_answerUser1;
		@BindView(R.id.tv_answer_2)
		TextView tv_content1;
		@BindView(R.id.tv_answer_21)
		TextView tv_answerUser2;
		@BindView(R.id.tv_answer_22)
		TextView tv_content2;
		private MyItemClickListener mListener;

		public CommentViewHolder(View itemView, MyItemClickListener listener) {
			super(itemView);
			// Fills the @BindView fields below; doContent reads them, so binding must happen here
			// before any bind.
			ButterKnife.bind(this, itemView);
			mListener = listener;
			itemView.setOnClickListener(this);
		}

		@Override
		public void onClick(View view) {
			if (mListener != null) {
				// The position counts the header row, so the answer index is one less.
				mListener.onItemClick(view, getPosition());
			}
		}
	}

	public void doContent(RecyclerView.ViewHolder holder, final int position) {
		// Row 1 maps to answer 0 because row 0 is the header.
		final InterlocutionDetailsBean.AnswerListBean data = mDetailsList.get(position -1);
		CommentViewHolder commentViewHolder = (CommentViewHolder) holder;
		commentViewHolder.details_userName.setText(data.getAnswerUserNickName());
		commentViewHolder.details_time.setText(DateTimeUtil.computePastTime(data.getAnswerCreateTime()));
		commentViewHolder.details_comment_content.setText(data.getAnswerDesc());
		Glide.with(mContext).load(data.getAnswerUserHeadPortrait()).dontAnimate().placeholder(R.drawable.user_ame_photo).into(commentViewHolder.details_userName_photo);
		commentViewHolder.details_Fabulous_Number.setText(data.getAnswerLikeAmt() + "");
		if(data.getIsLike() == 0){
			commentViewHolder.details_Fabulous.setImageResource(R.drawable.fabulous_nor);
		}else {
			commentViewHolder.details_Fabulous.setImageResource(R.drawable.fabulous_sel);
		}
		// A new listener is set on every bind and captures this row's data, so a recycled view
		// reports the answer it currently shows.
		commentViewHolder.ll_fabulous.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if(mItemClickListener != null){
					mItemClickListener.zanComment(data.getAnswerId());
				}
			}
		});
		String answerCommentList = data.getAnswerCommentList();
		if(!TextUtils.isEmpty(answerCommentList)) {
			Gson gson = new Gson();
			// The preview comments arrive as a JSON string and are parsed on every bind; the
			// TypeToken keeps the generic element type for Gson.
			List<InterlocutionDetailsBean.AnswerCommentList> list = gson.fromJson(answerCommentList, new TypeToken<List<InterlocutionDetailsBean.AnswerCommentList>>() {}.getType());//答主的评论列表
			if (list != null && list.size() > 0) {
				commentViewHolder.ll_answer.setVisibility(View.VISIBLE);
				int size = list.size();
				//第一条数据
				commentViewHolder.ll_answer_item_1.setVisibility(View.VISIBLE);
				// Example: nickname "abc" and description "hi" give "abc: hi"; the span covers
				// index 4 to the end, so " hi" is coloured and the name is not. A colon inside the
				// nickname moves the span start earlier.
				String text = list.get(0).getUserNickName() + ": " + list.get(0).getDescription();
				SpannableString spannableString = new SpannableString(text);
				spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#393939")),
						text.indexOf(":") + 1,spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				commentViewHolder.tv_answerUser1.setText(spannableString);
				// Shows the total from getAnswerCommentAmt, while at most two entries are
				// previewed; entries after the second are ignored.
				commentViewHolder.tv_answerCnt.setText("共 " + data.getAnswerCommentAmt() + " 条评论");
				if (size == 1) {
					//隐藏第二条数据
					commentViewHolder.ll_answer_item_2.setVisibility(View.GONE);
				} else {
					//数据大于等于2，显示两条数据
					commentViewHolder.ll_answer_item_2.setVisibility(View.VISIBLE);
					String _text = list.get(1).getUserNickName() + ": " + list.get(1).getDescription();
					SpannableString _spannableString = new SpannableString(_text);
					_spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#393939")),
							_text.indexOf(":") + 1, _spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
					commentViewHolder.tv_answerUser2.setText(_spannableString);
				}
			} else {
				commentViewHolder.ll_answer.setVisibility(View.GONE);
			}
		}else {
			// Every branch sets ll_answer's visibility because a recycled view would otherwise
			// keep the previous row's state.
			commentViewHolder.ll_answer.setVisibility(View.GONE);
		}
	}

	/**
	 * 更新点赞的状态，返回对应的列表位置，未找到时返回-1
	 */
	public int updateFavIcon(int answerId, int isLike) {
		if(mDetailsList != null){
			int size = mDetailsList.size();
			//这里比实际的索引小于1
			for (int i = 0; i < size; i++) {
				InterlocutionDetailsBean.AnswerListBean answerListBean = mDetailsList.get(i);
				if(answerId == answerListBean.getAnswerId()){
					//点赞成功
					answerListBean.setIsLike(isLike);
					//更新数量
					answerListBean.setAnswerLikeAmt(answerListBean.getAnswerLikeAmt() + 1);
					return i + 1;
				}
			}
		}
		// Returned when no loaded answer has this id.
		return -1;
	}
}
