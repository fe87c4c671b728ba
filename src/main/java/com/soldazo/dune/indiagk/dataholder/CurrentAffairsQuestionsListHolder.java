/*
 * Mutable holder for a single question string, set by the one-argument constructor or setQuestion
 * and null after the no-argument constructor.
 */
package com.soldazo.dune.indiagk.dataholder;

public class CurrentAffairsQuestionsListHolder
{
	private String questionList;

	public CurrentAffairsQuestionsListHolder()
	{

	}

	public CurrentAffairsQuestionsListHolder(String questionList)
	{
		this.questionList = questionList;
	}

	public String getQuestion()
	{
		return questionList;
	}

	public void setQuestion(String questionList)
	{
		this.questionList = questionList;
	}
}
