/*
 * Shows the grade icon tiles in a full-screen dialog and reports through the
 * "grade_tile_dialog_closed" result whether it has been closed: onCreate sets false and onDismiss
 * sets true. onCreateView binds the views by hand, binds the tiles to the view model and waits for
 * the root to be measured. It then fades the card and tiles in and, after 200 ms, runs the
 * level-up flow when needAnimation is set. A tile click writes that tile's level and name into the
 * subtitle label, and scrolling fades the label out through onTooltipScrolled. The binding field
 * lives from onCreateView to onDestroyView, so callbacks that fire later must cope with it being
 * null.
 */
package com.melvanex.sudoku.kingdom.ui.screen.grade

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.DialogInterface
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.NavArgsLazy
import androidx.viewbinding.ViewBindings
import com.google.android.material.card.MaterialCardView
import com.melvanex.sudoku.kingdom.R
import com.melvanex.sudoku.kingdom.ui.view.SquareButton
import com.melvanex.sudoku.kingdom.ui.view.TouchDisableScrollView
import app.ui.binding.GradeDetailBinding
import grade.animation.GradeDialogAttachLambda
import grade.animation.GradeIconTileDialogFragmentArgs
import grade.animation.GradeIconViewModel
import grade.animation.GradeScrollToLambda
import grade.animation.GradeTileScrollListener
import grade.animation.GradeTooltipLayoutListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import logging.Logger2
import theme.ColorSelector
import util.isUiAvailable
import util.setResult as setFragmentResultValue
import app.artifact.ScreenViewModelFactory

/**
 * 승급 아이콘 타일 전체를 보여주는 다이얼로그 프래그먼트입니다.
 *
 * - 승급 직후 진입(needAnimation)인 경우 닫기 버튼을 숨기고, 외부 터치(cancelable)와 타일 스크롤을 막은 뒤
 *   한 단계 낮은 레벨에서 시작하는 레벨업 애니메이션을 실행합니다.
 * - 각 타일 클릭 시 해당 레벨과 명칭을 툴팁 형태로 노출하고, 아직 해금되지 않은 레벨은 '모름'으로 표시합니다.
 * - 다이얼로그의 닫힘 여부를 "grade_tile_dialog_closed" 결과 값으로 알립니다.
 */
class GradeIconTileDialogFragment : DialogFragment() {
	companion object {
		const val DEFAULT_GRADE = 0
	}
	
	/**
	 * Set in onCreateView and cleared in onDestroyView; code that can run after the view is gone
	 * has to check for null rather than use !!.
	 */
	@JvmField
	var binding: GradeDetailBinding? = null
	private var sharedState: Job? = null
	
	// ViewModels
	private val ownerLazy = lazy<ViewModelStoreOwner>(LazyThreadSafetyMode.NONE) { this }
	/**
	 * The view model is built on the first read of viewModelLazy.value, in onCreateView, which is
	 * why requireActivity() is safe there. Creation extras fall back to CreationExtras.Empty when
	 * the owner supplies no defaults.
	 */
	private val viewModelLazy = createViewModelLazy(
		GradeIconViewModel::class,
		{ ownerLazy.value.viewModelStore },
		{
			((ownerLazy.value as? HasDefaultViewModelProviderFactory)
				?.defaultViewModelCreationExtras ?: CreationExtras.Empty)
		},
		{ ScreenViewModelFactory(requireActivity().application, 1) },
	)
	
	// 네비게이션 인자 파싱
	private val argsLazy = NavArgsLazy(GradeIconTileDialogFragmentArgs::class) {
		// A fragment created without an arguments bundle fails here with IllegalStateException on
		// the first read of args.
		arguments ?: throw IllegalStateException("Fragment ${this} has null arguments")
	}
	
	val args: GradeIconTileDialogFragmentArgs
		get() = argsLazy.value
	
	// ==========================================================================
	// Android Framework
	// ==========================================================================
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// This runs again after recreation, so each new instance starts out reporting "not closed"
		// until onDismiss sets true.
		setFragmentResultValue("grade_tile_dialog_closed", false)
	}
	
	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?,
	): View {
		// This copy of the arguments exists only for the log line below.
		val argsBundle = Bundle().apply {
			putInt("grade_level", args.gradeLevel)
			putBoolean("need_animation", args.needAnimation)
		}
		Logger2.log("onCreateView args -> $argsBundle")
		
		// Each required child is looked up next, and a missing one throws with its resource name
		// rather than failing later.
		val view = inflater.inflate(R.layout.grade_detail, null, false)
		// 필수 뷰를 찾지 못하면 해당 리소스 이름과 함께 예외를 던집니다.
		fun missingView(id: Int): Nothing =
			throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
		val squareButton = ViewBindings.findChildViewById<SquareButton>(view, R.id.squareButton)
			?: missingView(R.id.squareButton)
		val cardView = ViewBindings.findChildViewById<MaterialCardView>(view, R.id.cardView)
			?: missingView(R.id.cardView)
		val gradeIconView = ViewBindings.findChildViewById<GradeIconTileView>(view, R.id.gradeIconView)
			?: missingView(R.id.gradeIconView)
		val scrollView = ViewBindings.findChildViewById<TouchDisableScrollView>(view, R.id.scrollView)
			?: missingView(R.id.scrollView)
		val titleText = ViewBindings.findChildViewById<TextView>(view, R.id.titleText)
			?: missingView(R.id.titleText)
		val subtitleText = ViewBindings.findChildViewById<TextView>(view, R.id.subtitleText)
			?: missingView(R.id.subtitleText)
		val rootLayout = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.rootLayout)
			?: missingView(R.id.rootLayout)
		// The inflated root must be a FrameLayout, or this cast throws ClassCastException. It
		// becomes rootFrame.
		val binding = GradeDetailBinding(
			view as FrameLayout, squareButton, cardView, gradeIconView,
			scrollView, titleText, subtitleText, rootLayout
		)
		this.binding = binding
		
		// 초기 화면 데이터 및 애니메이션 상태 판단
		var displayedGrade = args.gradeLevel
		val needAnimation = args.needAnimation
		
		// 애니메이션 진행 중인 경우 UI 인터랙션 차단 및 닫기 버튼 숨김 처리
		if (needAnimation) {
			binding.squareButton.visibility = View.GONE
			isCancelable = false      // 외부 터치 차단
			// For example, gradeLevel 5 with animation binds the tiles at 4, so the level-up flow
			// starts one step below the reached grade.
			displayedGrade--          // 레벨업 연출을 위해 한 단계 낮은 레벨부터 표시
			binding.scrollView.disableTouch = true  // 사용자 칸(Tile) 터치 및 스크롤 차단
		}
		// dismissAllowingStateLoss does not throw if the state has already been saved.
		binding.squareButton.setOnClick {
			dismissAllowingStateLoss()
		}
		
		// 타일 뷰 초기 데이터 바인딩 및 개별 타일 클릭 리스너 등록
		binding.gradeIconView.bind(viewModel = viewModelLazy.value, currentGradeLevel = displayedGrade)
		// The lock check uses args.gradeLevel, not displayedGrade, so the grade just reached
		// counts as unlocked even while the tiles are bound one level lower. A slot with a null
		// grade leaves the text unchanged, but the layout listener is still attached.
		binding.gradeIconView.onIconClicked = { slotView ->
			val label = this.binding!!.subtitleText
			val slotGrade = slotView.grade
			if (slotGrade != null) {
				// 실제 해금되어 있는 등급(gradeLevel)을 넘어서면 '모름' 표시
				val gradeTitle: String
				// With gradeLevel 3, tile 3 shows its name aligned to the start, while tile 4
				// shows the grade_unknown string centred.
				if (slotGrade.id <= args.gradeLevel) {
					label.gravity = Gravity.START
					gradeTitle = slotGrade.name
				} else {
					label.gravity = Gravity.CENTER
					gradeTitle = label.resources.getString(R.string.grade_unknown)
				}
				label.text = getString(R.string.grade_dialog_detail, slotGrade.id, gradeTitle)
			}
			// 툴팁 레이아웃 리스너 부착
			label.addOnLayoutChangeListener(GradeTooltipLayoutListener(this, slotView, label))
		}
		
		// 초기에는 타일들이 애니메이션 시작 시까지 숨겨지도록 투명화 처리
		binding.gradeIconView.alpha = 0f
		
		// The listener removes itself the first time the view has a non-zero size, so the body
		// runs once; it only logs and redraws the root.
		binding.gradeIconView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
			override fun onGlobalLayout() {
				if(binding.gradeIconView.measuredWidth > 0 && binding.gradeIconView.measuredHeight > 0) {
					binding.gradeIconView.viewTreeObserver.removeOnGlobalLayoutListener(this);
					binding.gradeIconView.apply {
						Logger2.log("gradeIconTile.afterMeasured")
					}
					
					binding.rootFrame.invalidate()					
				}
			}
		});
		
		// 등급 타일 스크롤(Scroll) 변경 시의 이벤트 리스너 등록
		binding.scrollView.setOnScrollChangeListener(GradeTileScrollListener(this))
		
		// 다이얼로그 배경 터치 시 종료 로직 연결 (애니메이션 중 수동 닫기 방지 처리)
		binding.rootFrame.setOnClickListener {
			// needAnimation comes from the arguments and stays true for this view's whole life, so
			// a background tap never closes an animated dialog, even after the animation ends.
			if (needAnimation) return@setOnClickListener
			dismissAllowingStateLoss()
		}
		
		// The fade-in waits until the root has real dimensions; before that, the tile positions
		// the level-up flow depends on may not exist yet.
		binding.rootFrame.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
			override fun onGlobalLayout() {
				if(binding.rootFrame.measuredWidth > 0 && binding.rootFrame.measuredHeight > 0) {
					binding.rootFrame.viewTreeObserver.removeOnGlobalLayoutListener(this);
					binding.rootFrame.apply {
						Logger2.log("root.afterMeasured")
						binding.gradeIconView.invalidate()
						
						ValueAnimator.ofFloat(0f, 1f).apply {
							addUpdateListener { animator ->
								val value = animator.animatedValue as Float
								// Safe calls let an update that arrives after onDestroyView do
								// nothing.
								this@GradeIconTileDialogFragment.binding?.cardView?.alpha = value
								this@GradeIconTileDialogFragment.binding?.gradeIconView?.alpha = value
							}
							
							addListener(object : Animator.AnimatorListener {
								override fun onAnimationStart(animation: Animator) {}
								override fun onAnimationEnd(animation: Animator) {
									// Once the fade reaches full opacity, the main thread waits
									// 200 ms, then starts levelUpAnimationFlow with scroll and
									// attach lambdas built on this fragment. The !! assumes the
									// view still exists at that point.
									CoroutineScope(Dispatchers.Main).launch {
										delay(200)
										if (args.needAnimation) {
											val scrollToLambda = GradeScrollToLambda(this@GradeIconTileDialogFragment)
											val attachLambda = GradeDialogAttachLambda(this@GradeIconTileDialogFragment)
											
											this@GradeIconTileDialogFragment.binding!!.gradeIconView.levelUpAnimationFlow(
												valueAnimationLambda = scrollToLambda,
												completeAnimationLambda = attachLambda
											)
										}
									}
								}
								override fun onAnimationCancel(animation: Animator) {}
								override fun onAnimationRepeat(animation: Animator) {}
							})
							start()
						}
					}
				}
			}
		});
		
		// 색상
		val selector = ColorSelector.colorSelector
		// The scheme at selectedIndex decides the colours; a dark scheme uses the plain round
		// shape and a light one uses the _light variant.
		val colorScheme = selector.colorSchemes[selector.selectedIndex]
		
		binding.rootLayout.setBackgroundResource(if (colorScheme.isDark) {
			R.drawable.default_drawable_round_shape
		} else {
			R.drawable.default_drawable_round_shape_light
		})
		
		binding.titleText.setTextColor(colorScheme.titleColor)
		binding.squareButton.setColors(
			Color.TRANSPARENT,
			colorScheme.titleColor,
			colorScheme.buttonColor
		)
		// The tooltip label takes the scheme's background colour as its tint, separate from its
		// text colour.
		binding.subtitleText.backgroundTintList = ColorStateList.valueOf(colorScheme.backgroundColor)
		binding.subtitleText.setTextColor(colorScheme.subtitleColor)
		
		return binding.rootFrame
	}
	
	override fun onDestroyView() {
		// The binding is cleared before super so that nothing keeps the destroyed view hierarchy
		// alive.
		binding = null
		super.onDestroyView()
	}
	
	override fun onDismiss(dialog: DialogInterface) {
		super.onDismiss(dialog)
		// During a configuration change such as rotation, the dismiss is skipped so that the
		// recreated dialog is not reported as closed.
		if (activity?.isChangingConfigurations == true) return
		
		// 창 닫힘 알림
		setFragmentResultValue("grade_tile_dialog_closed", true)
	}
	
	override fun onStart() {
		Logger2.log("onStart")
		super.onStart()
		dialog?.window?.apply {
			// With no window background and a full display size, rootFrame fills the screen and
			// receives the taps outside the card.
			setBackgroundDrawable(null)
			setLayout(resources.displayMetrics.widthPixels, resources.displayMetrics.heightPixels)
		}
	}
	
	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		dialog?.window?.apply {
			// The window animation style is set here, before onStart shows the dialog.
			this.attributes?.windowAnimations = R.style.GradeDetailDialogAnimation
		}
	}
	// ==========================================================================
	// Helpers
	// ==========================================================================
	/** The tiles scrolled under the tooltip: it fades out. */
	fun onTooltipScrolled() {
		fadeOutLabel()
	}

	/** 상단 커스텀 툴팁의 레이블 텍스트를 점진적으로 투명하게 지워냅니다. */
	fun fadeOutLabel() {
		// The label's alpha animates to 0 over 150 ms; its text and the listeners on it are left
		// as they are.
		if (isAdded && isUiAvailable()) {
			binding!!.subtitleText.animate().setDuration(150).alpha(0f).start()
		}
	}
}
