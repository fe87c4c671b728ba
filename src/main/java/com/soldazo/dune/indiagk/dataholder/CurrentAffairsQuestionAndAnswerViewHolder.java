/*
 * Mutable holder of three strings: question, answer and option. The three-argument constructor
 * fills them all at once, or the setters fill them one at a time, and the no-argument constructor
 * leaves all three null.
 */
package com.soldazo.dune.indiagk.dataholder;

public class CurrentAffairsQuestionAndAnswerViewHolder
{
	private String questionList;
	private String answersList;
	private String optionList;

	public CurrentAffairsQuestionAndAnswerViewHolder()
	{

	}

	/**
	 * Arguments are stored in the order question, answer, option; all are strings, so a swapped
	 * call still compiles.
	 */
	public CurrentAffairsQuestionAndAnswerViewHolder(String questionList, String answersList, String optionList)
	{
		this.questionList = questionList;
		this.answersList = answersList;
		this.optionList = optionList;
	}

	public String getQuestion()
	{
		return questionList;
	}

	public void setQuestion(String questionList)
	{
		this.questionList = questionList;
	}

	public String getAnswer()
	{
		return answersList;
	}

	public void setAnswer(String answersList)
	{
		this.answersList = answersList;
	}

	public String getOption()
	{
		return optionList;
	}

	public void setOption(String optionList)
	{
		this.optionList = optionList;
	}
}
