package l3;

/** Stands in for Google Mobile Ads' OnUserEarnedRewardListener: b() when the reward is earned. */
public interface m_2 {
  void b();
}
